/*
 * Maps the /nop path to an empty handler, so requests there get an empty response.
 */
package group.rober.base.controller;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class NopController {

	@RequestMapping(value="/nop")
	public void nop(){

	}
}

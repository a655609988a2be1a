/*
 * Boots the whole application on a random port and checks three real HTTP answers. The first is an
 * empty 200 from /nop. For an unknown path the answer is a 404 whose body is the error JSON by
 * default, but an HTML page once the request accepts text/html. Only the Accept header differs
 * between the last two requests.
 */
package group.rober.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.MediaType;
import org.springframework.http.ResponseEntity;
import org.springframework.test.context.junit4.SpringRunner;

@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class BaseApplicationTest {

	/**
	 * Set up for the random port, so relative paths reach the running server.
	 */
	@Autowired
	TestRestTemplate rest;

	@Test
	public void nopAnswersEmpty() {
		ResponseEntity<String> res = rest.getForEntity("/nop", String.class);
		assertEquals(HttpStatus.OK, res.getStatusCode());
		assertNull(res.getBody());
	}

	@Test
	public void missingPathAnswersExceptionModel() {
		ResponseEntity<String> res = rest.getForEntity("/no-such-path", String.class);
		assertEquals(HttpStatus.NOT_FOUND, res.getStatusCode());
		// Exact match, so field order and lack of whitespace are part of what is checked.
		assertEquals("{\"type\":\"SysException\",\"message\":\"error\"}", res.getBody());
	}

	@Test
	public void missingPageAnswersErrorPage() {
		HttpHeaders headers = new HttpHeaders();
		headers.setAccept(Collections.singletonList(MediaType.TEXT_HTML));
		// exchange, unlike getForEntity, lets the request carry the Accept header.
		ResponseEntity<String> res = rest.exchange("/no-such-path", HttpMethod.GET, new HttpEntity<Void>(headers), String.class);
		assertEquals(HttpStatus.NOT_FOUND, res.getStatusCode());
		assertTrue(res.getBody().contains("status=404"));
	}
}

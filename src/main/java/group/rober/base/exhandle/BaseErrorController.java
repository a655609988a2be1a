/*
 * Serves Spring Boot's error path for requests that failed elsewhere, with both handlers reading
 * the failure from the injected ErrorAttributes. Requests that accept HTML get the "error" view,
 * with the error attributes as its model. Other requests have the error logged and get a fixed
 * ExceptionModel body. getErrorPath reports the same /error constant that both mappings use.
 */
package group.rober.base.exhandle;

import group.rober.runtime.lang.ExceptionModel;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.autoconfigure.web.ErrorAttributes;
import org.springframework.boot.autoconfigure.web.ErrorController;
import org.springframework.http.MediaType;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;
import org.springframework.web.servlet.ModelAndView;

@Controller
public class BaseErrorController implements ErrorController {

    private static final Logger LOGGER = LoggerFactory.getLogger(BaseErrorController.class);

	public static final String ERROR_PATH = "/error";

	@Autowired
	ErrorAttributes errorAttributes;


    /** 用户请求的网页遇到异常时返回
     * @param request
     * @param response
     * @return
     */
	@RequestMapping(path = ERROR_PATH, produces = MediaType.TEXT_HTML_VALUE)
	public ModelAndView errorHtml(HttpServletRequest request, HttpServletResponse response) {
		// The false flag keeps the stack trace out of the model handed to the page.
		return new ModelAndView("error", errorAttributes.getErrorAttributes(new ServletRequestAttributes(request), false));
	}

    /** 用户请求的非页面(例如Get,Post,Put,Delete)遇到异常时返回
     * 记录异常并返回SysException类型的ExceptionModel对象
     * @return
     */
    @RequestMapping(path = ERROR_PATH)
    @ResponseBody
    public ExceptionModel error() {
        // The exception is taken from the current request's attributes, because this handler has
        // no request parameter, and it is only logged.
        LOGGER.error("unexpected error occurs",errorAttributes.getError(RequestContextHolder.getRequestAttributes()));
        ExceptionModel em = new ExceptionModel();
        // Every non-HTML failure returns this same type and message, so the real cause never
        // reaches the client.
        em.setType("SysException");
        em.setMessage("error");
        return em;
    }

    /**
	 * Returns the path of the error page.
	 *
	 * @return the error path
	 */
	public String getErrorPath() {
		return ERROR_PATH;
	}

}

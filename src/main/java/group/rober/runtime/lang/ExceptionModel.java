package group.rober.runtime.lang;

/**
 * The JSON answer of a failed request: the type of the error and its message.
 */
public class ExceptionModel {

	private String type;
	private String message;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}

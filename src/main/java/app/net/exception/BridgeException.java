/*
 * Unchecked exception with an optional message, for bridge failures.
 */
package app.net.exception;

public class BridgeException extends RuntimeException {
    private static final long serialVersionUID = -3683082191061234480L;

    public BridgeException() {
    }

    public BridgeException(String message) {
        super(message);
    }
}

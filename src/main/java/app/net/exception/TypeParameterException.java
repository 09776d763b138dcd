/*
 * Unchecked exception, thrown by BridgeMethodCallback when a subclass gives no type argument.
 */
package app.net.exception;

public class TypeParameterException extends RuntimeException {
    private static final long serialVersionUID = -3878182569370744718L;

    public TypeParameterException() {
    }

    public TypeParameterException(String message) {
        super(message);
    }
}

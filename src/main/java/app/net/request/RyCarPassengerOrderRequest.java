/*
 * Fixes the path to the passenger order handler; subclasses supply getCmd.
 */
package app.net.request;

public abstract class RyCarPassengerOrderRequest<T> extends BaseApiRequest<T> {

    @Override
    public String getPath() {
        return "/Management/RyCarPassenger/RyCarPassengerOrderManagement.ashx";
    }

}

/*
 * Fixes the path to the RyCarPassengerUser handler; subclasses supply getCmd.
 */
package app.net.request;

public abstract class RyCarPassengerUserRequest<T> extends BaseApiRequest<T> {

    @Override
    public String getPath() {
        return "/Management/rycarPassenger/RyCarPassengerUserManagement.ashx";
    }

}

/*
 * Fixes the path to the RyCarPassengerSoft handler; subclasses supply getCmd.
 */
package app.net.request;

public abstract class RyCarPassengerSoftRequest<T> extends BaseApiRequest<T> {

    @Override
    public String getPath() {
        return "/Management/RyCarPassenger/RyCarPassengerSoftManagement.ashx";
    }

}

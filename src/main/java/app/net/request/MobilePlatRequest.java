/*
 * Sends to the mobile platform handler and puts RequestSource 11 after the base class has put 4.
 */
package app.net.request;

public abstract class MobilePlatRequest<T> extends BaseApiRequest<T> {

    @Override
    public void addDefaultParams() {
        super.addDefaultParams();
        putParams("RequestSource", "11");
    }

    @Override
    public String getPath() {
        return "/Management/MobilePlat/MobilePlatManagement.ashx";
    }
}

/*
 * Page view contract adding one call to toggle the location marker.
 */
package app.map.view;

import app.mvp.contract.PageView;

public interface LocationView extends PageView {


    void setLocationVisible(boolean visible);

}

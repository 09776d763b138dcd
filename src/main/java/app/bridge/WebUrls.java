/*
 * Builds the web page addresses the app opens as interface constants, all derived from one server
 * string read when the interface is initialized. Most pages take their host from TRIP_SERVER_URL,
 * while the car location and path map pages append their path to APP_SERVER_URL itself. Query
 * values are fixed here: several addresses end with an empty phone= parameter, and others carry
 * the literal text null as values.
 */
package app.bridge;

import app.init.AppContext;

public interface WebUrls {

    /**
     * This value is not a compile-time constant, so the first read of any field in this interface
     * runs this call. AppContext must have its repository ready by then, or the failure surfaces
     * as an initialization error for the whole interface.
     */
    String APP_SERVER_URL = AppContext.getRepository().getChannelInfo().getBuildChannel();

    /**
     * Tests substrings in order: a value containing test-api selects the dev host, otherwise one
     * containing pre-api selects the pre host, and anything else selects the production host. A
     * value containing both substrings still maps to dev, because that test runs first.
     */
    String TRIP_SERVER_URL = APP_SERVER_URL.contains("test-api") ? "https://h5-dev.example" : APP_SERVER_URL.contains("pre-api") ? "https://h5-pre.example" : "https://h5.example";

    /**
     * 客户服务中心
     */
    String CUSTOMER_SERVICE_URL =  TRIP_SERVER_URL+ "/html/taxi/dataPage/CustomerServiceCenterMain?color=1783DC&useScope=3&phone=";

    /**
     * 车辆实时地图
     */
    String CAR_LOCATION_URL =  APP_SERVER_URL+ "/html/customer/CarMap/CarLocation?color=1783DC&phone=";

    /**
     * 行驶轨迹地图
     */
    String PATH_SIMPLIFIER_URL =  APP_SERVER_URL+ "/html/customer/CarMap/PathSimplifier?color=1783DC&phone=";

    /**
     * 优惠券列表
     */
    String COUPON_LIST_URL =  TRIP_SERVER_URL+ "/web/energy/CouponList?color=1783DC&useScope=3&phone=";

    /**
     * 代充金额
     */
    String SUBSTITUTE_AMOUNT_LIST_URL =  TRIP_SERVER_URL+ "/web/energy/SubstituteAmountList?color=1783DC&useScope=3&phone=";


    /**
     * 协议列表
     */
    String AGREEMENT_LIST_URL =  TRIP_SERVER_URL + "/web/agreement/agreementList.html?platformRules=1&scopeGroup=0";

    /**
     * 预约开票记录
     */
    String BOOKING_INVOICE_HISTORY_URL =  TRIP_SERVER_URL + "/html/taxi/dataPage/Taxi/BookingInvoiceHistory?color=null&useScope=null&phone=null&token=null";


    /**
     * 全部开票记录
     */
    String INVOICE_HISTORY_URL =  TRIP_SERVER_URL + "/html/taxi/dataPage/Taxi/InvoiceHistory?color=null&useScope=null&phone=null&token=null";

    /**
     * 更多优惠券
     */
    String MORE_COUPON_LIST_URL =  TRIP_SERVER_URL + "/web/energy/MoreCouponList?color=1783DC&businessRangeCode=Charge&useScope=3";

    /**
     * 福利中心
     */
    String DISCOUNT_MALL_URL =  TRIP_SERVER_URL + "/web/energy/DiscountMall?color=1783DC&orgCode=C00020&packCode=null&openId=&useScope=3";

    /**
     * 积分列表
     */
    String INTEGRAL_LIST_URL =  TRIP_SERVER_URL + "/web/energy/Surprise/IntegralList?orgCode=C00020&packCode=null&openId=null&color=null&phone=null&appId=null&useScope=null&token=null";

    /**
     * 管理收货地址
     */
    String ADDRESS_MANAGER_URL =  TRIP_SERVER_URL + "/web/energy/Logistics/AddressMgr?color=1783DC&useScope=3";

    /**
     * 站点评价
     */
    String STATION_COMMENT_URL =  TRIP_SERVER_URL + "/web/energy/StationComment?phone=null&color=null&useScope=null&token=null";



    /**
     * 电池检测列表
     */
    String BATTERY_TESTING_URL =  TRIP_SERVER_URL + "/web/energy/BatteryTesting/Main?appId=null&useScope=null&token=null&phone=null";

    /**
     * 充电账单分析
     */
    String CHARGE_BILL_ANALYSIS_URL =  TRIP_SERVER_URL + "/web/energy/ChargeBill/Analysis?phone=null&token=null&appid=null&useScope=null";

    /**
     * 代充会员卡
     */
    String SUBSTITUTE_MEMBER_CARD_URL =  TRIP_SERVER_URL + "/web/energy/SubstituteForMemberCard?phone=null&appId=null&useScope=null&token=null&appVersion=null";


    /**
     * 会员卡列表
     */
    String MEMBERSHIP_CARD_LIST_URL = TRIP_SERVER_URL + "/html/taxi/dataPage/MembershipCard/MembershipCardList?phone=null&token=null";

    /**
     * 选择会员卡
     */
    String CHOOSE_MEMBERSHIP_CARD_URL =  TRIP_SERVER_URL + "/html/taxi/dataPage/MembershipCard/ChooseMembershipCard?phone=null&token=null";

}

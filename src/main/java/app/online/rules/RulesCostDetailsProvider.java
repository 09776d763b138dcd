/*
 * Binds a CostNode as a leaf row of the cost list, view type 1: it loads the company icon, shows
 * the service or company name, the estimated price or a meter notice, and the selected state. Taps
 * on the select icon and the rules prompt change nothing here; they post events to the default
 * EventBus carrying the node or its order service, for a subscriber to handle.
 */
package app.online.rules;

import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.draritra.taxi.ry_trip_customer.show.common.MarqueeTextView;
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.CostRulesEvent;
import com.draritra.taxi.ry_trip_customer.show.impl.online.event.SelectRulesCostDetailsEvent;
import com.briroria.draritra.coach.client.lib_img.IImageLoader;
import com.briroria.ruyueuser.R;
import app.init.AppContext;
import app.mvp.listener.ClickListener;
import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public class RulesCostDetailsProvider  extends BaseNodeProvider {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ry_online_item_rules_cost_details;
    }

    @Override
    public void convert(final BaseViewHolder helper, BaseNode data) {
        CostNode costNode = (CostNode) data;
        ImageView iconView = helper.getView(R.id.ry_iv_company_icon);
        if (costNode != null) {
            //图标，使用网络
            if (costNode.getCost().getIconUrl()!=null){
                // The icon is hidden when there is no URL, so a recycled row does not keep a
                // previous company's image.
                IImageLoader imageLoader = (IImageLoader) AppContext.getService("SERVICE_IMAGE_LOADER");
                imageLoader.with().load(costNode.getCost().getIconUrl()).into(iconView);
                iconView.setVisibility(View.VISIBLE);
            }else {
                iconView.setVisibility(View.GONE);
            }

            //公司名称
            String companyName = costNode.getCost().getOrderServiceName()!=null ? costNode.getCost().getOrderServiceName(): costNode.getCost().getLeasesCompanyName();
            helper.setText(R.id.ry_tv_company_name, companyName);

            //预估价
            String price;
            // A "TAXI" leases company id gets a fixed meter notice instead of an estimated price.
            if (Objects.equals("TAXI",costNode.getCost().getLeasesCompanyId())){
                price = "费用以计价器为准";
                helper.setText(R.id.ry_tv_price,price);
            }else {
                SpannableStringBuilder builder = new SpannableStringBuilder();
                // Equal min and max show a single value. Both being null also counts as equal, and
                // then the value is shown empty.
                if (Objects.equals(costNode.getCost().getEstimatedPriceMin(),costNode.getCost().getEstimatedPriceMax())){
                    price = Objects.toString(costNode.getCost().getEstimatedPriceMin(), "");
                }else {
                    price = costNode.getCost().getEstimatedPriceMin()+"~"+costNode.getCost().getEstimatedPriceMax();
                }

                builder.append("预估价").append(" "+price+" ").append("元");
                // The first span covers indexes 0 to 4, the three label characters plus the space,
                // and the second covers the trailing space and unit; the price between them keeps
                // the view's own size. For min 30 and max 45 the text is "预估价 30~45 元", 11 chars
                // long, so the second span runs from 9 to 11.
                builder.setSpan(new AbsoluteSizeSpan((int) 12, true), 0,4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan((int) 12, true), ("预估价"+" "+price).length(),("预估价"+" "+price+" 元").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                MarqueeTextView msgView = helper.getView(R.id.ry_tv_price);
                msgView.setText(builder);
            }

            //是否选中
            helper.setImageResource(R.id.ry_iv_select, costNode.isSelected() ? R.drawable.ry_online_rule_cost_selected : R.drawable.ry_online_rule_cost_unselected);

            // 仅部分公司显示价格规则说明
            helper.setGone(R.id.ry_iv_prompt, !(Objects.equals("31", costNode.getCost().getLeasesCompanyId())||Objects.equals("2363", costNode.getCost().getLeasesCompanyId())|| Objects.equals("TAXI", costNode.getCost().getLeasesCompanyId())));

            //选择事件
            helper.getView(R.id.ry_iv_select).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    EventBus.getDefault().post(new SelectRulesCostDetailsEvent(costNode));
                }
            });

            //价格规则说明
            helper.getView(R.id.ry_iv_prompt).setOnClickListener(new ClickListener() {
                @Override
                public void onViewClick(View view) {
                    // requireNonNull throws when the Cost has no order service, so the event never
                    // carries null.
                    EventBus.getDefault().post(new CostRulesEvent(Objects.requireNonNull(costNode.getCost().getOrderService())));
                }
            });
        }
    }
}

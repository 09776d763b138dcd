/*
 * Binds a multi-type advertisement list in which each row holds one to three image carousels from
 * the youth banner library. convert reads the row's view type, casts the entity to the matching
 * node class and passes it to one bind method. Each bind method sizes some of its banners from the
 * screen width, gives every banner a fresh image adapter over one of the node's JumpConfig lists,
 * and routes page taps to the shared advClickListener. Every banner also picks its background from
 * whether its list is empty.
 */
package com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeOneNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeThreeNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeTwoNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.AdvTypeZeroNode
import com.draritra.taxi.ry_trip_customer.show.impl.taxi.adapter.wrapper.BaseAdvEntity
import com.briroria.draritra.coach.client.lib_img.IImageLoader
import com.briroria.draritra.coach.client.lib_log.RyLog
import com.briroria.ruyueuser.R
import com.youth.banner.Banner
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import app.template.JumpConfig
import app.init.AppContext
import app.link.DisplayUtils

/**
 * Holds BaseAdvEntity rows; the list passed in becomes the adapter's data, and each entity's item
 * type decides which of the four layouts and bind methods it gets.
 */
class AdvertisementNewAdapter(data: ArrayList<BaseAdvEntity>) :
    BaseMultiItemQuickAdapter<BaseAdvEntity, BaseViewHolder>(data) {

    /**
     * Resolved from AppContext on every access, so each image load looks the service up
     * again. The cast throws if the service is missing or has another type, so it must be
     * registered before any item binds.
     */
    val imageLoader: IImageLoader
        get() = AppContext.getService("SERVICE_IMAGE_LOADER") as IImageLoader

    /**
     * When this is null, banner taps are dropped, because every click handler calls it with a safe
     * call. It is read at tap time, so a listener set after binding still receives clicks.
     */
    @JvmField
    var advClickListener: OnAdvClickListener? = null

    /**
     * Registers the item view types: type 1 uses the zero layout, 2 the one layout, 3 the two
     * layout and 4 the three layout. Each entity must report one of these four numbers for a
     * layout to be chosen.
     */
    init {
        addItemType(1, R.layout.ry_taxi_item_adv_type_zero)
        addItemType(2, R.layout.ry_taxi_item_adv_type_one)
        addItemType(3, R.layout.ry_taxi_item_adv_type_two)
        addItemType(4, R.layout.ry_taxi_item_adv_type_three)
    }

    /**
     * Casts by view type rather than by the entity's class, so an entity whose item type does not
     * match its node class throws ClassCastException here. A view type outside 1 to 4 falls
     * through the when and binds nothing.
     */
    override fun convert(holder: BaseViewHolder, item: BaseAdvEntity) {
        when (holder.itemViewType) {
            1 -> bindTypeZero(holder, (item as AdvTypeZeroNode))
            2 -> bindTypeOne(holder, (item as AdvTypeOneNode))
            3 -> bindTypeTwo(holder, (item as AdvTypeTwoNode))
            4 -> bindTypeThree(holder, (item as AdvTypeThreeNode))
        }
    }

    /**
     * Has the same effect as assigning advClickListener directly; the newest callback replaces any
     * earlier one.
     */
    fun setOnAdvClickListener(callback: OnAdvClickListener) {
        this.advClickListener = callback
    }

    /**
     * Fills a row with two banners fed from onePosition and twoPosition. The first is sized here
     * and the second keeps its layout size.
     */
    fun bindTypeZero(holder: BaseViewHolder, item: AdvTypeZeroNode) {
        val bannerType1 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_1)
        val bannerType2 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_2)

        // Takes half of the screen width after subtracting 24 dp, in integer pixels. With a 1080
        // px screen where 24 dp is 72 px, the width is (1080 - 72) / 2 = 504 and the height is 504
        // * 210 / 350 = 302, with the fraction dropped by integer division.
        val adapterWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 24f)) / 2
        val adapterHeight = adapterWidth * 210 / 350
        // Reassigning layoutParams makes the view request a new layout with the changed size.
        val params1 = bannerType1.layoutParams
        params1.height = adapterHeight
        params1.width = adapterWidth
        bannerType1.layoutParams = params1

        // The indicator, adapter, listener and background are set again on every bind because row
        // views are recycled and may still hold a previous row's banner state.
        bannerType1.setIndicator(RectangleIndicator(bannerType1.context))
        // Each page shows one JumpConfig. The inner holder parameter is the banner page holder and
        // hides the row holder. A loading drawable shows until picUrl arrives, and a failure
        // drawable replaces it if loading fails.
        bannerType1.setAdapter(object : BannerImageAdapter<JumpConfig>(item.onePosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        // Forwards the tapped page's JumpConfig; the position argument is not used.
        bannerType1.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        // An empty list gets the ry_shape_gary_radius_15_bg drawable and a non-empty one gets the
        // white drawable, so an empty slot still shows a rounded background.
        if (item.onePosition.isEmpty()) {
            bannerType1.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType1.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }

        // The second banner repeats the first one's setup with twoPosition, but its size comes
        // from the layout file.
        bannerType2.setIndicator(RectangleIndicator(bannerType2.context))
        bannerType2.setAdapter(object : BannerImageAdapter<JumpConfig>(item.twoPosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType2.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.twoPosition.isEmpty()) {
            bannerType2.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType2.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }
    }

    /**
     * Fills a single-banner row from positionArr.
     */
    fun bindTypeOne(holder: BaseViewHolder, item: AdvTypeOneNode) {
        val bannerType = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner)

        // Only the height is set; the width stays as the layout declares it. With a 1080 px screen
        // where 16 dp is 48 px, the width used is 1032 and the height is 1032 * 210 / 718 = 301.
        val adapterWidth = DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 16f)
        val adapterHeight = adapterWidth * 210 / 718
        val params = bannerType.layoutParams
        params.height = adapterHeight
        bannerType.layoutParams = params

        bannerType.setIndicator(RectangleIndicator(bannerType.context))
        bannerType.setAdapter(object : BannerImageAdapter<JumpConfig>(item.positionArr) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                // Writes a log line at error level before forwarding the tapped JumpConfig.
                RyLog.e("bannerType1")
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.positionArr.isEmpty()) {
            bannerType.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }
    }

    /**
     * Binds a three-banner row. Banner three takes the computed size, while banners one and two
     * keep their layout sizes. The steps match bindTypeThree; only the layout chosen in init
     * differs.
     */
    fun bindTypeTwo(holder: BaseViewHolder, item: AdvTypeTwoNode) {
        val bannerType1 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_1)
        val bannerType2 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_2)
        val bannerType3 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_3)

        // Takes half the screen width after subtracting 24 dp, with a 218 : 175 height ratio. With
        // a 1080 px screen where 24 dp is 72 px, the width is 504 and the height is 504 * 218 /
        // 175 = 627.
        val containerWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 24f)) / 2
        val containerHeight = containerWidth * 218 / 175
        val paramsBanner3 = bannerType3.layoutParams
        paramsBanner3.width = containerWidth
        paramsBanner3.height = containerHeight
        bannerType3.layoutParams = paramsBanner3

        bannerType1.setIndicator(RectangleIndicator(bannerType1.context))
        // Banners one and two mirror bindTypeZero's pair, fed from onePosition and twoPosition,
        // but neither is resized.
        bannerType1.setAdapter(object : BannerImageAdapter<JumpConfig>(item.onePosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType1.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.onePosition.isEmpty()) {
            bannerType1.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType1.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }

        bannerType2.setIndicator(RectangleIndicator(bannerType2.context))
        bannerType2.setAdapter(object : BannerImageAdapter<JumpConfig>(item.twoPosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType2.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.twoPosition.isEmpty()) {
            bannerType2.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType2.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }

        // The third banner draws from threePosition and is the only one of the three whose size is
        // set here.
        bannerType3.setIndicator(RectangleIndicator(bannerType3.context))
        bannerType3.setAdapter(object : BannerImageAdapter<JumpConfig>(item.threePosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType3.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.threePosition.isEmpty()) {
            bannerType3.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType3.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }
    }

    /**
     * Runs the same steps and sizing as bindTypeTwo against the type 4 layout, which must contain
     * the three banner ids used below.
     */
    fun bindTypeThree(holder: BaseViewHolder, item: AdvTypeThreeNode) {
        val bannerType1 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_1)
        val bannerType2 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_2)
        val bannerType3 = holder.getView<Banner<JumpConfig, BannerImageAdapter<JumpConfig>>>(R.id.ry_view_banner_3)

        // Uses the same sizing as bindTypeTwo, which gives 504 by 627 pixels on a 1080 px screen
        // where 24 dp is 72 px.
        val containerWidth = (DisplayUtils.getScreenWidth(context) - DisplayUtils.dp2px(context, 24f)) / 2
        val containerHeight = containerWidth * 218 / 175
        val paramsBanner3 = bannerType3.layoutParams
        paramsBanner3.width = containerWidth
        paramsBanner3.height = containerHeight
        bannerType3.layoutParams = paramsBanner3

        bannerType1.setIndicator(RectangleIndicator(bannerType1.context))
        bannerType1.setAdapter(object : BannerImageAdapter<JumpConfig>(item.onePosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType1.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.onePosition.isEmpty()) {
            bannerType1.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType1.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }

        bannerType2.setIndicator(RectangleIndicator(bannerType2.context))
        bannerType2.setAdapter(object : BannerImageAdapter<JumpConfig>(item.twoPosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType2.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.twoPosition.isEmpty()) {
            bannerType2.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType2.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }

        bannerType3.setIndicator(RectangleIndicator(bannerType3.context))
        bannerType3.setAdapter(object : BannerImageAdapter<JumpConfig>(item.threePosition) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: JumpConfig,
                position: Int,
                size: Int
            ) {
                imageLoader.with()
                    .setPlaceHolder(R.drawable.ry_pic_loading)
                    .setErrorHolder(R.drawable.ry_pic_load_fail)
                    .load(data.picUrl)
                    .into(holder.imageView)
            }
        })
        bannerType3.setOnBannerListener(object : OnBannerListener<JumpConfig> {
            override fun OnBannerClick(data: JumpConfig, position: Int) {
                advClickListener?.onAdvClick(data)
            }
        })
        if (item.threePosition.isEmpty()) {
            bannerType3.setBackgroundResource(R.drawable.ry_shape_gary_radius_15_bg)
        } else {
            bannerType3.setBackgroundResource(R.drawable.ry_shape_white_radius_15_bg)
        }
    }

    /**
     * A single callback shared by every banner in every row type. It receives the tapped page's
     * JumpConfig and is not told which row or banner the tap came from.
     */
    interface OnAdvClickListener {
        /**
         * 广告条目点击回调
         */
        fun onAdvClick(item: JumpConfig)
    }

}

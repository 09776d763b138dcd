/*
 * Drives the personal-center screen: initView wires four rows to PersonalCenterPresenter, and the
 * presenter answers through the show methods, which fill text views, arrows and the avatar. The
 * gender picker and the nickname dialog are built on first use, kept in fields and reused on every
 * later call. Several callbacks write to the same views, so the name row and gender row show
 * whatever the last call wrote.
 */
package app.user.auth.view

import android.view.View
import app.address.presenter.PersonalCenterPresenter
import app.mvp.context.ActivityContext
import app.mvp.listener.ClickListener
import app.ui.dialog.EditNameDialog
import app.ui.view.UserInfoView
import app.ui.view.WalletView
import com.draritra.taxi.ry_trip_customer.core.base.mvp.common.view.TitleView
import com.draritra.taxi.ry_trip_customer.core.bean.other.user.response.UserResponse
import com.draritra.taxi.ry_trip_customer.databinding.RyUserActivityPersonalCenterBinding
import com.briroria.draritra.android.ry_common.picker_view.OptionsPickerView
import com.briroria.draritra.coach.client.lib_img.impl.CenterCrop
import com.briroria.draritra.coach.client.lib_img.impl.GlideRoundTransform
import com.briroria.draritra.coach.client.lib_utils.other.NullPointUtils
import com.briroria.ruyueuser.R

class PersonalCenterView(control: ActivityContext, private val binding: RyUserActivityPersonalCenterBinding) :
    TitleView<WalletView>(control), UserInfoView {
    private var nicknameDialog: EditNameDialog? = null
    /**
     * Built on the first showUserImages call with that call's list; later calls reuse it without
     * calling setPicker again, so they keep the first list of options.
     */
    private var genderPicker: OptionsPickerView<*>? = null
    override fun createView(): PersonalCenterPresenter {
        return PersonalCenterPresenter(hostControl, this)
    }

    override fun showUserImages(list: ArrayList<String>, position: Int) {
        if (NullPointUtils.isEmpty(genderPicker)) {
            // Only the first-level index reaches the presenter; the other two are ignored.
            val picker = OptionsPickerView.Builder(context)
                { options1, option2, options3, v ->
                    presenter.showWalletBalance(options1)
                    //返回的分别是三个级别的选中位置
                }
                .setSubmitColor(context.resources.getColor(R.color.ry_primary_color))
                .setCancelColor(context.resources.getColor(R.color.ry_color_666666_ff))
                .setTextColorCenter(context.resources.getColor(R.color.ry_primary_color))
                .setTitleText("选择性别")
                .build<String>()
            genderPicker = picker
            picker?.setPicker(list)
        }
        // Runs on every call, so a reused picker still opens at the position given now.
        genderPicker?.setSelectOptions(position)
        genderPicker?.show()
    }

    override fun showUserNameError(name: String) {
        // Writes the ryTvWechat view, while showUserPhoneError below writes the name row, which
        // showUserInfo and showUserSaved also set.
        binding.ryTvWechat.text = name
    }

    override fun showUserPhoneError(name: String) {
        binding.ryTvName.text = name
    }

    override fun showUserTip(text: String?) {
        // The dialog and its listener are created once; the listener forwards the entered text to
        // presenter.showWalletTip.
        if (NullPointUtils.isEmpty(nicknameDialog)) {
            nicknameDialog = EditNameDialog(context)
            nicknameDialog?.setListener {
                presenter.showWalletTip(it)
            }
        }
        // Called every time, so a reused dialog opens with the latest text.
        nicknameDialog?.showWithText(text)
    }

    override fun showUserInfo(userResponse: UserResponse?) {
        //头像
        repository.with().load("")
            .setPlaceHolder(R.drawable.ry_user_default_avatar)
            .setErrorHolder(R.drawable.ry_user_default_avatar)
            .setTransform(
                CenterCrop(),
                GlideRoundTransform()
            ).into(binding.ryIvAvatar)
        // A null response sets the name text to null as well.
        binding.ryTvName.text = userResponse?.name
        // Only gender 0 gives 男; any other value, and a null response (null == 0 is false), gives
        // 女.
        if (userResponse?.gender == 0) {
            binding.ryTvGender.text = "男"
        } else {
            binding.ryTvGender.text = "女"
        }
        // This only ever makes the certification arrow visible. showUserSaved with type 2 is what
        // hides it again.
        if (userResponse?.userType == 1) {
            binding.ryIvCertificationArrow.visibility = View.VISIBLE
        }
    }

    override fun showUserSaved(type: Int, status: String, name: String?) {
        // Other type values change no arrow; the status text below is set for every type.
        if (type == 2) {
            binding.ryIvNameArrow.visibility = View.GONE
            binding.ryIvCertificationArrow.visibility = View.GONE
        }

        binding.ryTvCertificationStatus.text = status
        // A null or empty name leaves the current text in the name row unchanged.
        if (!NullPointUtils.isEmpty(name)) {
            binding.ryTvName.text = name
        }
    }

    override fun showUserStatus(userModel: Int) {
        // Same mapping as in showUserInfo: 0 gives 男, while 1, 2 or any other value gives 女.
        if (userModel == 0) {
            binding.ryTvGender.text = "男"
        } else {
            binding.ryTvGender.text = "女"
        }
    }

    override fun initView(root: View) {
        super.initView(root)
        topTitle.setTitle(getString(R.string.ry_user_title_personal_center_hint))
        binding.ryLlName.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showWalletEmpty()
            }
        })
        binding.ryLlGender.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showWalletError()
            }
        })
        binding.ryLlCertification.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View) {
                presenter.showWalletRecharge()
            }
        })
        binding.ryLlWechat.setOnClickListener(object : ClickListener() {
            override fun onViewClick(view: View?) {
                presenter.showWalletLoading()
            }
        })
    }
}

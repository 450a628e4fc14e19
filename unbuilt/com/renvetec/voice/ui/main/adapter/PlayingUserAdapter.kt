/*
 * Binds recommended-user entries to rows of item_playing_user, filling avatar, optional medal,
 * charm level, name, gender and age, signature and a combined state and city line. convert hands
 * each row to bindUser, which does all the work on the row's itemView. A positive room_id shows
 * the ll_hot_talk block and makes tv_info clickable; otherwise tv_talk is shown and tv_info's
 * listener is cleared.
 */
package com.renvetec.voice.ui.main.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.renvetec.base.bean.RecommandUserBean
import com.renvetec.base.util.ImageLoader
import com.renvetec.base.widget.LevelView
import com.renvetec.base.widget.LiangView
import com.renvetec.base.widget.SexAndAgeView
import com.renvetec.voice.R

/**
 * Starts with an empty mutable list, so rows appear only after data is supplied to the base
 * adapter.
 */
class PlayingUserAdapter : BaseQuickAdapter<RecommandUserBean.UsersBean, BaseViewHolder>(R.layout.item_playing_user, mutableListOf()) {

    override fun convert(helper: BaseViewHolder, item: RecommandUserBean.UsersBean) {

        this.bindUser(helper,item)

    }

    protected fun bindUser(helper: BaseViewHolder, item: RecommandUserBean.UsersBean) {
        //头像
        helper.itemView.apply {
            ImageLoader.loadAvatar(context, item.face, findViewById(R.id.iv_avter))
            // Visibility is set in both branches because rows are recycled, and a medal from an
            // earlier user would otherwise stay visible.
            if (!TextUtils.isEmpty(item.noble_rank)) {
                findViewById<ImageView>(R.id.medal_iv).visibility = View.VISIBLE
                ImageLoader.loadImage(context, item.noble_rank, findViewById(R.id.medal_iv))
            } else {
                findViewById<ImageView>(R.id.medal_iv).visibility = View.GONE
            }
            //魅力值
            findViewById<LevelView>(R.id.iv_level).setCharmLevel(item.charm_level.grade)
            //昵称
            findViewById<TextView>(R.id.tv_name).text = item.nickname
            //性别和年龄
            findViewById<SexAndAgeView>(R.id.iv_sex).setSexAndAge(item.gender == 1, item.age)

            val drawable = findViewById<TextView>(R.id.tv_home_follow).background
            // Alpha runs from 0 to 255, so 15 leaves the follow button's background almost
            // transparent.
            drawable.alpha = 15
            val city = item.city
            val careerName = item.getState_text()
            // With state text "Y" and city "X" the result is "Y | X". If only one is non-empty,
            // that one is used alone, and if both are empty it stays "".
            var info = ""

            if (TextUtils.isEmpty(city) && !TextUtils.isEmpty(careerName)) {
                info = careerName
            }
            if (!TextUtils.isEmpty(city) && TextUtils.isEmpty(careerName)) {
                info = city
            }
            if (!TextUtils.isEmpty(city) && !TextUtils.isEmpty(careerName)) {
                info = careerName + " | " + city
            }
            if (TextUtils.isEmpty(city) && TextUtils.isEmpty(careerName)) {
                info = ""
            }



            if (item.room_id > 0) {
                findViewById<LinearLayout>(R.id.ll_hot_talk).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.tv_talk).visibility = View.GONE
                findViewById<TextView>(R.id.tv_info).setOnClickListener(TalkInfoClickListener(helper, item))
            } else {
                findViewById<ImageView>(R.id.tv_talk).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.ll_hot_talk).visibility = View.GONE
                // Clearing the listener stops a recycled row from keeping the previous user's
                // tv_info click.
                findViewById<TextView>(R.id.tv_info).setOnClickListener(null)
            }
            //个性签名
            findViewById<TextView>(R.id.tv_sign).text = item.signature
            //状态+城市
            findViewById<TextView>(R.id.tv_info).text = info
            setOnClickListener(ProfileClickListener(item))
        }

        // With good_number 0 and user_id 123, setLiang receives "123" and false.
        if (item.good_number > 0) {
            helper.itemView.findViewById<LiangView>(R.id.iv_liang).setLiang(item.good_number.toString(), true)
        } else {
            helper.itemView.findViewById<LiangView>(R.id.iv_liang).setLiang(item.user_id.toString(), false)
        }

        ImageLoader.loadResource(helper.itemView.context, R.drawable.base_icon_room_online, helper.itemView.findViewById<ImageView>(R.id.iv_online))
        // Set for every row, even when tv_talk is hidden because room_id is positive.
        helper.itemView.findViewById<ImageView>(R.id.tv_talk).setOnClickListener(TalkClickListener(helper, item))
    }
}

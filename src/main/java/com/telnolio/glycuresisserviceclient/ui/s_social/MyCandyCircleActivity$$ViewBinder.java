package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.custom.HeadZoomScrollView;

// Generated code from Butter Knife. Do not modify!
public class MyCandyCircleActivity$$ViewBinder<T extends com.telnolio.glycuresisserviceclient.ui.s_social.MyCandyCircleActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.circleimageview_icon_head, "field 'mCircleimageviewIconHead'");
    target.mCircleimageviewIconHead = finder.castView(view, R.id.circleimageview_icon_head, "field 'mCircleimageviewIconHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'mTvName'");
    target.mTvName = finder.castView(view, R.id.tv_name, "field 'mTvName'");
    view = finder.findRequiredView(source, R.id.tv_type, "field 'mTvType'");
    target.mTvType = finder.castView(view, R.id.tv_type, "field 'mTvType'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'mTvTime'");
    target.mTvTime = finder.castView(view, R.id.tv_time, "field 'mTvTime'");
    view = finder.findRequiredView(source, R.id.linear_type_time, "field 'mLinearTypeTime'");
    target.mLinearTypeTime = finder.castView(view, R.id.linear_type_time, "field 'mLinearTypeTime'");
    view = finder.findRequiredView(source, R.id.tv_personal_information, "field 'mTvPersonalInformation'");
    target.mTvPersonalInformation = finder.castView(view, R.id.tv_personal_information, "field 'mTvPersonalInformation'");
    view = finder.findRequiredView(source, R.id.attention_num, "field 'mAttentionNum'");
    target.mAttentionNum = finder.castView(view, R.id.attention_num, "field 'mAttentionNum'");
    view = finder.findRequiredView(source, R.id.ll_attention, "field 'mLlAttention'");
    target.mLlAttention = finder.castView(view, R.id.ll_attention, "field 'mLlAttention'");
    view = finder.findRequiredView(source, R.id.by_attention_num, "field 'mByAttentionNum'");
    target.mByAttentionNum = finder.castView(view, R.id.by_attention_num, "field 'mByAttentionNum'");
    view = finder.findRequiredView(source, R.id.ll_by_attention, "field 'mLlByAttention'");
    target.mLlByAttention = finder.castView(view, R.id.ll_by_attention, "field 'mLlByAttention'");
    view = finder.findRequiredView(source, R.id.dynamics_num, "field 'mDynamicsNum'");
    target.mDynamicsNum = finder.castView(view, R.id.dynamics_num, "field 'mDynamicsNum'");
    view = finder.findRequiredView(source, R.id.ll_my_dynamics, "field 'mLlMyDynamics'");
    target.mLlMyDynamics = finder.castView(view, R.id.ll_my_dynamics, "field 'mLlMyDynamics'");
    view = finder.findRequiredView(source, R.id.new_friend_num, "field 'mNewFriendNum'");
    target.mNewFriendNum = finder.castView(view, R.id.new_friend_num, "field 'mNewFriendNum'");
    view = finder.findRequiredView(source, R.id.ll_new_friend, "field 'mLlNewFriend'");
    target.mLlNewFriend = finder.castView(view, R.id.ll_new_friend, "field 'mLlNewFriend'");
    view = finder.findRequiredView(source, R.id.ll_i_commented, "field 'mLlICommented'");
    target.mLlICommented = finder.castView(view, R.id.ll_i_commented, "field 'mLlICommented'");
    view = finder.findRequiredView(source, R.id.ll_i_praise, "field 'mLlIPraise'");
    target.mLlIPraise = finder.castView(view, R.id.ll_i_praise, "field 'mLlIPraise'");
    view = finder.findRequiredView(source, R.id.aite_me_num, "field 'mAiteMeNum'");
    target.mAiteMeNum = finder.castView(view, R.id.aite_me_num, "field 'mAiteMeNum'");
    view = finder.findRequiredView(source, R.id.ll_aite_me, "field 'mLlAiteMe'");
    target.mLlAiteMe = finder.castView(view, R.id.ll_aite_me, "field 'mLlAiteMe'");
    view = finder.findRequiredView(source, R.id.comment_me_num, "field 'mCommentMeNum'");
    target.mCommentMeNum = finder.castView(view, R.id.comment_me_num, "field 'mCommentMeNum'");
    view = finder.findRequiredView(source, R.id.ll_comment_me, "field 'mLlCommentMe'");
    target.mLlCommentMe = finder.castView(view, R.id.ll_comment_me, "field 'mLlCommentMe'");
    view = finder.findRequiredView(source, R.id.praise_me_num, "field 'mPraiseMeNum'");
    target.mPraiseMeNum = finder.castView(view, R.id.praise_me_num, "field 'mPraiseMeNum'");
    view = finder.findRequiredView(source, R.id.ll_praise_me, "field 'mLlPraiseMe'");
    target.mLlPraiseMe = finder.castView(view, R.id.ll_praise_me, "field 'mLlPraiseMe'");
    view = finder.findRequiredView(source, R.id.hzlv, "field 'mHzlv'");
    target.mHzlv = finder.castView(view, R.id.hzlv, "field 'mHzlv'");
    view = finder.findRequiredView(source, R.id.iv_left, "field 'mIvLeft'");
    target.mIvLeft = finder.castView(view, R.id.iv_left, "field 'mIvLeft'");
    view = finder.findRequiredView(source, R.id.iv_back, "field 'mIvBack'");
    target.mIvBack = finder.castView(view, R.id.iv_back, "field 'mIvBack'");
  }

  @Override public void unbind(T target) {
    target.mCircleimageviewIconHead = null;
    target.mTvName = null;
    target.mTvType = null;
    target.mTvTime = null;
    target.mLinearTypeTime = null;
    target.mTvPersonalInformation = null;
    target.mAttentionNum = null;
    target.mLlAttention = null;
    target.mByAttentionNum = null;
    target.mLlByAttention = null;
    target.mDynamicsNum = null;
    target.mLlMyDynamics = null;
    target.mNewFriendNum = null;
    target.mLlNewFriend = null;
    target.mLlICommented = null;
    target.mLlIPraise = null;
    target.mAiteMeNum = null;
    target.mLlAiteMe = null;
    target.mCommentMeNum = null;
    target.mLlCommentMe = null;
    target.mPraiseMeNum = null;
    target.mLlPraiseMe = null;
    target.mHzlv = null;
    target.mIvLeft = null;
    target.mIvBack = null;
  }
}

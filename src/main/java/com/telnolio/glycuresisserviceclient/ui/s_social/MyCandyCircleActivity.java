package com.telnolio.glycuresisserviceclient.ui.s_social;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.FirstEvent;
import com.telnolio.glycuresisserviceclient.bean.MyCandyCircleBean;
import com.telnolio.glycuresisserviceclient.bean.Worker;
import com.telnolio.glycuresisserviceclient.custom.BadgeView;
import com.telnolio.glycuresisserviceclient.custom.HeadZoomScrollView;
import com.telnolio.glycuresisserviceclient.ui.mine.PersonInfomationActivity;
import com.telnolio.glycuresisserviceclient.util.BaseActivity;
import com.telnolio.glycuresisserviceclient.util.CircleTransformation;
import com.telnolio.glycuresisserviceclient.util.HttpUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

@SuppressWarnings("deprecation")
public class MyCandyCircleActivity extends BaseActivity implements View.OnClickListener {
    private static final int ROLE_TYPE = 2;
    @Bind(R.id.circleimageview_icon_head)
    ImageView mCircleimageviewIconHead;
    @Bind(R.id.tv_name)
    TextView mTvName;
    @Bind(R.id.tv_type)
    TextView mTvType;
    @Bind(R.id.tv_time)
    TextView mTvTime;
    @Bind(R.id.linear_type_time)
    LinearLayout mLinearTypeTime;
    @Bind(R.id.tv_personal_information)
    TextView mTvPersonalInformation;
    @Bind(R.id.attention_num)
    TextView mAttentionNum;
    @Bind(R.id.ll_attention)
    LinearLayout mLlAttention;
    @Bind(R.id.by_attention_num)
    TextView mByAttentionNum;
    @Bind(R.id.ll_by_attention)
    LinearLayout mLlByAttention;
    @Bind(R.id.dynamics_num)
    TextView mDynamicsNum;
    @Bind(R.id.ll_my_dynamics)
    LinearLayout mLlMyDynamics;
    @Bind(R.id.new_friend_num)
    TextView mNewFriendNum;
    @Bind(R.id.ll_new_friend)
    LinearLayout mLlNewFriend;
    @Bind(R.id.ll_i_commented)
    LinearLayout mLlICommented;
    @Bind(R.id.ll_i_praise)
    LinearLayout mLlIPraise;
    @Bind(R.id.aite_me_num)
    TextView mAiteMeNum;
    @Bind(R.id.ll_aite_me)
    LinearLayout mLlAiteMe;
    @Bind(R.id.comment_me_num)
    TextView mCommentMeNum;
    @Bind(R.id.ll_comment_me)
    LinearLayout mLlCommentMe;
    @Bind(R.id.praise_me_num)
    TextView mPraiseMeNum;
    @Bind(R.id.ll_praise_me)
    LinearLayout mLlPraiseMe;
    @Bind(R.id.hzlv)
    HeadZoomScrollView mHzlv;
    @Bind(R.id.iv_left)
    ImageView mIvLeft;
    @Bind(R.id.iv_back)
    ImageView mIvBack;
    private String headUrl;
    private BadgeView newFriendBadge;
    private BadgeView atedBadge;
    private BadgeView commentedBadge;
    private BadgeView likedBadge;


    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.activity_my_candy_circles );
        ButterKnife.bind( this );
        EventBus.getDefault().register( this );

        initViews();
        loadData();
        setClickListeners();
    }

    private void initViews() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor( 0xff000000 );
        }
        mHzlv.setOnScrollListener( new CandyCircleScrollListener( this ) );
    }

    private void setClickListeners() {
        mTvPersonalInformation.setOnClickListener( this );
        mLlAttention.setOnClickListener( this );
        mLlByAttention.setOnClickListener( this );
        mLlMyDynamics.setOnClickListener( this );
        mLlNewFriend.setOnClickListener( this );
        mLlICommented.setOnClickListener( this );
        mLlIPraise.setOnClickListener( this );
        mLlAiteMe.setOnClickListener( this );
        mLlCommentMe.setOnClickListener( this );
        mLlPraiseMe.setOnClickListener( this );
        mLinearTypeTime.setOnClickListener( this );
        mIvLeft.setOnClickListener( this );
        mIvBack.setOnClickListener( this );
        mCircleimageviewIconHead.setOnClickListener( this );
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put( "role_type", ROLE_TYPE + "" );
        HttpUtil.postByMap( "https://api.sugar-circle.example/friend/Newsattindex/info_index", map, new MyCandyCircleCallback( this ) );
    }

    public void showUserInfo( MyCandyCircleBean bean ) {
        MyCandyCircleBean.ResultBean result = bean.getResult();
        MyCandyCircleBean.ResultBean.UserInfoBean user_info = result.getUser_info();
        int followCount = result.getFollow();
        int followedCount = result.getFollowed();
        int newsCount = result.getNews();
        int newFriendCount = result.getNew_followed();
        int commentedCount = result.getCommented();
        int praisedCount = result.getLiked();
        int aiteCount = result.getAted();
        int sex = user_info.getSex();
        headUrl = user_info.getHead_url();
        String nick_name = user_info.getNick_name();
        String type = user_info.getDiabetes_type();
        String time = user_info.getDiagnosis_time();
        mAttentionNum.setText( "" + followCount );
        mByAttentionNum.setText( "" + followedCount );
        mTvName.setText( "" + nick_name );
        mTvTime.setText( "" + time );
        mTvType.setText( "" + type );
        com.bumptech.glide.Glide.with( this ).load( headUrl ).transform( new com.bumptech.glide.load.resource.bitmap.BitmapTransformation[]{ new CircleTransformation( this ) } ).error( R.mipmap.ic_m_head_156 ).into( mCircleimageviewIconHead );
        if (newsCount > 0) {
            mDynamicsNum.setVisibility( View.VISIBLE );
            mDynamicsNum.setText( "" + newsCount );
        } else {
            mDynamicsNum.setVisibility( View.GONE );
        }
        if (newFriendCount > 0) {
            mNewFriendNum.setVisibility( View.VISIBLE );
            if (newFriendBadge == null) {
                newFriendBadge = new BadgeView(this);
                newFriendBadge.setTargetView(mNewFriendNum);
            }
            newFriendBadge.setVisibility( View.VISIBLE );
            newFriendBadge.setBadgeCount(newFriendCount > 99 ? "99+" : "" + newFriendCount);
            newFriendBadge.setBadgeGravity( Gravity.CENTER);
        } else {
            mNewFriendNum.setVisibility( View.GONE );
            if (newFriendBadge != null) newFriendBadge.setVisibility( View.GONE );
        }
        if(aiteCount > 0) {
            mAiteMeNum.setVisibility( View.VISIBLE );
            if (atedBadge == null) {
                atedBadge = new BadgeView( this );
                atedBadge.setTargetView( mAiteMeNum );
            }
            atedBadge.setVisibility( View.VISIBLE );
            atedBadge.setBadgeCount( aiteCount > 99 ? "99+" : "" + aiteCount );
            atedBadge.setBadgeGravity( Gravity.CENTER );
        }else{
            mAiteMeNum.setVisibility(View.GONE);
            if (atedBadge != null) atedBadge.setVisibility( View.GONE );
        }
        if (commentedCount > 0) {
            mCommentMeNum.setVisibility( View.VISIBLE );
            if (commentedBadge == null) {
                commentedBadge = new BadgeView( this );
                commentedBadge.setTargetView( mCommentMeNum );
            }
            commentedBadge.setVisibility( View.VISIBLE );
            commentedBadge.setBadgeCount( commentedCount > 99 ? "99+" : "" + commentedCount );
            commentedBadge.setBadgeGravity( Gravity.CENTER );
        }else{
            mCommentMeNum.setVisibility( View.GONE );
            if (commentedBadge != null) commentedBadge.setVisibility( View.GONE );
        }
        if (praisedCount > 0) {
            mPraiseMeNum.setVisibility( View.VISIBLE );
            if (likedBadge == null) {
                likedBadge = new BadgeView( this );
                likedBadge.setTargetView( mPraiseMeNum );
            }
            likedBadge.setVisibility( View.VISIBLE );
            likedBadge.setBadgeCount( praisedCount > 99 ? "99+" : "" + praisedCount );
            likedBadge.setBadgeGravity( Gravity.CENTER );
        }else {
            mPraiseMeNum.setVisibility( View.GONE );
            if (likedBadge != null) likedBadge.setVisibility( View.GONE );
        }
        if (sex == 1) {
            Drawable drawableRight = getResources().getDrawable( R.mipmap.ic_m_male_alph2x );
            drawableRight.setBounds( 0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight() );
            mTvName.setCompoundDrawables( null, null, drawableRight, null );
        } else if (sex == 2) {
            Drawable drawableRight = getResources().getDrawable( R.mipmap.ic_m_famale_alph2x );
            drawableRight.setBounds( 0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight() );
            mTvName.setCompoundDrawables( null, null, drawableRight, null );
        }
        if (time.equals( "" ) || time.equals( "未选择" )||type.equals("正常")||type.equals("其他")) {
            mTvTime.setVisibility( View.GONE );
        }
    }

    private void buildSubmitMap() {
        Map<String, String> map = new HashMap<>();
        map.put( "doSubmit" , "0" );
    }

    @Override
    public void onClick( View v ) {
        switch (v.getId()) {
            case R.id.iv_left:
            case R.id.iv_back:
                finish();
                break;
            case R.id.circleimageview_icon_head:
                Intent intent = new Intent(this, DetailPhotoActivity.class);
                intent.putExtra("url", headUrl);
                startActivity(intent);
                overridePendingTransition(R.anim.activity_photo_enter, R.anim.activity_photo_exit);
                break;
            case R.id.tv_personal_information:
                startActivity( new Intent( MyCandyCircleActivity.this , PersonInfomationActivity.class ) );
                break;
            case R.id.ll_attention:
                startActivity( new Intent( MyCandyCircleActivity.this , AttentionActivity.class )
                        .putExtra( "role_type_ed" , 2 )
                        .putExtra( "followed_user_id" , Worker.getInstance().getId() )
                        .putExtra( "attention_type" , 1 )
                );
                break;
            case R.id.ll_by_attention:
                startActivity( new Intent( MyCandyCircleActivity.this , AttentionActivity.class )
                        .putExtra( "role_type_ed" , 2 )
                        .putExtra( "followed_user_id" , Worker.getInstance().getId() )
                        .putExtra( "attention_type" , 2 )
                );
                break;
            case R.id.ll_my_dynamics:
                startActivity( new Intent( MyCandyCircleActivity.this , HomepageActivity.class )
                        .putExtra( "user_id" , Worker.getInstance().getId() )
                        .putExtra( "role_type" , 2 )
                );
                break;
            case R.id.ll_new_friend:
                startActivity( new Intent( MyCandyCircleActivity.this , AttentionActivity.class )
                        .putExtra( "followed_user_id" , Worker.getInstance().getId() )
                        .putExtra( "attention_type" , 3 )
                );
                break;
            case R.id.ll_i_commented:
                startActivity( new Intent( MyCandyCircleActivity.this , MyCommentActivity.class ) );
                break;
            case R.id.ll_i_praise:
                startActivity( new Intent( MyCandyCircleActivity.this , MyLikesActivity.class ) );
                break;
            case R.id.ll_aite_me:
                startActivity( new Intent( MyCandyCircleActivity.this , AiteActivity.class ) );
                break;
            case R.id.ll_comment_me:
                startActivity( new Intent( MyCandyCircleActivity.this , CommentMeActivity.class ) );
                break;
            case R.id.ll_praise_me:
                startActivity( new Intent( MyCandyCircleActivity.this , LikeMineActivity.class ) );
                break;
            default:
                break;
        }
    }

    @Subscribe
    public void onEventMainThread( FirstEvent event ) {
        switch (event.getMsg()) {
            case "newfriend":
                mNewFriendNum.setVisibility( View.GONE );
                if (newFriendBadge != null) newFriendBadge.setVisibility( View.GONE );
                break;
            case "aiteme":
                mAiteMeNum.setVisibility( View.GONE );
                if (atedBadge != null) atedBadge.setVisibility(View.GONE);
                break;
            case "comment":
                mCommentMeNum.setVisibility( View.GONE );
                if (commentedBadge != null) commentedBadge.setVisibility(View.GONE);
                break;
            case "praise":
                mPraiseMeNum.setVisibility( View.GONE );
                if (likedBadge != null) likedBadge.setVisibility(View.GONE);
                break;
            case "update_type":
                loadData();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister( this );
    }

}

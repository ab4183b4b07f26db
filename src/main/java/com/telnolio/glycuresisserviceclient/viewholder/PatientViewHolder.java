/*
 * Binds one patient row: avatar, nick name, a description built from age and diabetes type, a sex
 * icon and a count. The adapter library calls setData, which casts the item and forwards to
 * bindResult. The views are looked up once in the constructor, and every bind sets each of them
 * again so that a recycled row shows only the current patient.
 */
package com.telnolio.glycuresisserviceclient.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.PatientBack;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;

public class PatientViewHolder extends com.jude.easyrecyclerview.adapter.BaseViewHolder {

    ImageView avatarView;
    TextView nicknameView;
    TextView descriptionView;
    ImageView sexIconView;
    TextView numView;
    com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<PatientBack.ResultBean> listener;
    private Context context;

    /**
     * The cast assumes the adapter holds only PatientBack.ResultBean items.
     */
    @Override
    public void setData(Object o) {
        bindResult((PatientBack.ResultBean) o);
    }

    public PatientViewHolder(ViewGroup parent, Context context, com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter<PatientBack.ResultBean> listener) {
        super(parent, R.layout.item_patient_list);
        avatarView = (ImageView) $(R.id.iv_icon);
        nicknameView = (TextView) $(R.id.tv_nickname);
        sexIconView = (ImageView) $(R.id.iv_sex);
        numView = (TextView) $(R.id.tv_num);
        descriptionView = (TextView) $(R.id.tv_description);
        this.context = context;
        this.listener=listener;
    }

    public void bindResult(PatientBack.ResultBean bean) {
        super.setData(bean);
        String avatar = bean.getPhoto();
        String nickname = bean.getNick_name();
        int age = bean.getAge();
        String glycosuria = bean.getDiabetes_type();

        int sex = bean.getSex();

        // A null photo is passed as an empty string, so the loader always receives a non-null
        // string. ic_m_head2x is the placeholder resource passed along with it.
        ImageLoaderUtil.loadImageWithPlaceholder(
                context, avatar == null ? "" : avatar, avatarView, R.mipmap.ic_m_head2x, true);
        nicknameView.setText(nickname);
        // Age is passed to the x_patient_describe format as text, so 45 becomes "45". The diabetes
        // type is passed unchanged.
        descriptionView.setText(context.getString(R.string.x_patient_describe, "" + age, glycosuria));

        // Sex 1 and 2 select the two sex icons. Any other value, including 0, hides the icon, and
        // each case sets visibility for recycled rows.
        switch (sex) {
            case 1:
                sexIconView.setImageResource(R.mipmap.ic_m_male2x);
                sexIconView.setVisibility(View.VISIBLE);
                break;

            case 2:
                sexIconView.setImageResource(R.mipmap.ic_m_famale2x);
                sexIconView.setVisibility(View.VISIBLE);
                break;

            default:
                sexIconView.setVisibility(View.GONE);
                break;
        }
        // The count is always shown, with a fixed suffix appended; for example, num 3 gives "3次".
        numView.setVisibility(View.VISIBLE);
        numView.setText(bean.getNum() + "次");
    }
}

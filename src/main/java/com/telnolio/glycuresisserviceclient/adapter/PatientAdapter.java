/*
 * Lists patients with an avatar, a nickname, a description built from age and diabetes type, and
 * an optional number. Rows are recycled, and each row stores a holder of its four views as its
 * tag.
 */
package com.telnolio.glycuresisserviceclient.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnolio.glycuresisserviceclient.R;
import com.telnolio.glycuresisserviceclient.bean.Patient;
import com.telnolio.glycuresisserviceclient.util.ImageLoaderUtil;

import java.util.List;

/**
 * Description :患者列表适配器
 */

public class PatientAdapter extends BaseAdapter {

    private Context context;
    private List<Patient> patients;

    public PatientAdapter(Context context, List<Patient> patients) {
        this.context = context;
        this.patients = patients;
    }

    @Override
    public int getCount() {
        return patients.size();
    }

    @Override
    public Object getItem(int i) {
        return patients.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ItemViewHolder holder;
        if (view == null) {
            holder = new ItemViewHolder();
            view = LayoutInflater.from(context).inflate(R.layout.item_patient_list, null);
            holder.avatarView = (ImageView) view.findViewById(R.id.iv_icon);
            holder.nameView = (TextView) view.findViewById(R.id.tv_nickname);
            // timeView is the tv_num view, which shows the patient's num below.
            holder.timeView = (TextView) view.findViewById(R.id.tv_num);
            holder.typeView = (TextView) view.findViewById(R.id.tv_description);
            view.setTag(holder);
        } else {
            holder = (ItemViewHolder) view.getTag();
        }
        Patient patient= patients.get(i);
        // A null photo URL is passed on as an empty string, with ic_c_patient_default as the
        // placeholder.
        ImageLoaderUtil.loadImageWithPlaceholder(context, patient.getPhoto()==null?"":patient.getPhoto(), holder.avatarView,R.mipmap.ic_c_patient_default,true);
        holder.nameView.setText(patient.getNick_name());
        // Age is turned into text, and the two values fill the placeholders of the
        // x_patient_describe string resource, age first.
        holder.typeView.setText(context.getString(R.string.x_patient_describe, patient.getAge()+"",patient.getDiabetes_type()));
        if(patient.getSex() ==1){
        }else if(patient.getSex() ==2){
        }
        // A non-null num makes the view visible and sets its text. A null num hides the view.
        if(patient.getNum()!=null){
            holder.timeView.setVisibility(View.VISIBLE);
            holder.timeView.setText(patient.getNum());
        }else{
            holder.timeView.setVisibility(View.GONE);
        }
        return view;
    }

}

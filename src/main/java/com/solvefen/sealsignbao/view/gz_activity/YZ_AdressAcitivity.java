package com.solvefen.sealsignbao.view.gz_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvefen.gz.gz_bean.respones.AddressBean;
import com.solvefen.sealsignbao.view.activity.base.BaseActivity;
import com.shgft.gzychb.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the recipient's name, mobile and address; confirming posts them as an AddressBean on
 * EventBus (YingZhangActivity shows it) and closes the screen.
 */
public class YZ_AdressAcitivity extends BaseActivity {

    private EditText etName;
    private EditText etMobile;
    private EditText etAddress;

    @Override
    public int getLayoutId() {
        return R.layout.yz_address;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("收货地址");
        etName = (EditText) findViewById(R.id.et_name);
        etMobile = (EditText) findViewById(R.id.et_mobile);
        etAddress = (EditText) findViewById(R.id.et_address);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddressBean bean = new AddressBean();
                bean.setName(etName.getText().toString());
                bean.setMobile(etMobile.getText().toString());
                bean.setAllAddr(etAddress.getText().toString());
                EventBus.getDefault().post(bean);
                finish();
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}

/*
 * Builds an AddressBean from the three text fields when confirm is tapped and sends it, with the
 * session's user id and token, to the save-address request. The text is read at tap time, so edits
 * made up to then are included. No field is checked for being empty before sending.
 */
package com.solvefen.sealsignbao.view.gz_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solvefen.gz.gz_bean.respones.AddressBean;
import com.solvefen.gz.http.GZRServices;
import com.solvefen.sealsignbao.http.BaseTask;
import com.solvefen.sealsignbao.utils.SessionUtils;
import com.solvefen.sealsignbao.view.activity.base.BaseActivity;
import com.shgft.gzychb.R;

import org.greenrobot.eventbus.EventBus;

/**
 * Takes the recipient's name, mobile and address; confirming saves them on the server, posts the
 * saved AddressBean with its goodsId on EventBus (YingZhangActivity shows it) and closes the screen.
 * A refusal shows the server's message and keeps the form.
 */
public class YZ_AdressAcitivity extends BaseActivity {

    /**
     * Kept as fields because the confirm listener reads them on each tap, not once at init.
     */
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
        etName = findViewById(R.id.et_name);
        etMobile = findViewById(R.id.et_mobile);
        etAddress = findViewById(R.id.et_address);
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fresh bean for each tap, so a second tap sends the current text and not an
                // earlier attempt's.
                AddressBean bean = new AddressBean();
                bean.setName(etName.getText().toString());
                bean.setMobile(etMobile.getText().toString());
                bean.setAllAddr(etAddress.getText().toString());
                // mActivity rather than this, since inside the listener this is the listener;
                // BaseActivity.onCreate set mActivity to the screen before init ran.
                new BaseTask<AddressBean>(mActivity, GZRServices.get(mActivity)
                        .saveAddress(bean, SessionUtils.getUserId(), SessionUtils.getToken()))
                        .handleResponse(new BaseTask.ResponseListener<AddressBean>() {
                            @Override
                            public void onSuccess(AddressBean saved) {
                                // Posts the bean the server returned, not the one built here, so
                                // subscribers get what was saved.
                                EventBus.getDefault().post(saved);
                                finish();
                            }

                            // Empty, so on failure the screen stays open with the typed text kept.
                            @Override
                            public void onFail() {
                            }
                        });
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}

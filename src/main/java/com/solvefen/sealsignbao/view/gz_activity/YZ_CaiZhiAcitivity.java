/*
 * Reads the FinalDataBean extra, takes its combobox material list and shows each material's
 * description as a plain row. Row positions index that same list, so a tap maps back to its
 * material, which goes to the caller through setResult before the screen finishes. The extra must
 * be present, since a missing one leaves finalData null and init throws at getCombobox.
 */
package com.solvefen.sealsignbao.view.gz_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solvefen.gz.gz_bean.respones.FinalDataBean;
import com.solvefen.sealsignbao.view.activity.base.BaseActivity;
import com.shgft.gzychb.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the materials of the static data handed in as "FinalDataBean". A tap returns the material's
 * type, description and position as caizhi_type, caizhi_name and caizhi_pot.
 */
public class YZ_CaiZhiAcitivity extends BaseActivity {

    /**
     * Kept so the click listener can map a row position back to its bean.
     */
    private List<FinalDataBean.ComboboxBean.MaterialBean> materials;

    @Override
    public int getLayoutId() {
        return R.layout.yz_caizhi;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        ((TextView) findViewById(R.id.tv_title)).setText("选择材质");
        findViewById(R.id.img_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaving by back sets no result, so the caller sees RESULT_CANCELED.
                finish();
            }
        });

        FinalDataBean finalData = (FinalDataBean) getIntent().getSerializableExtra("FinalDataBean");
        materials = finalData.getCombobox().getMaterial();
        // names is built in list order, so row i is materials.get(i); tapping the third row gives
        // position 2 and materials.get(2).
        List<String> names = new ArrayList<>();
        for (FinalDataBean.ComboboxBean.MaterialBean bean : materials) {
            names.add(bean.getDescription());
        }
        ListView listView = findViewById(R.id.listView);
        // simple_list_item_1 is a single TextView row, which ArrayAdapter fills with each string.
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                FinalDataBean.ComboboxBean.MaterialBean material = materials.get(position);
                Intent data = new Intent();
                data.putExtra("caizhi_type", material.getMaterialType());
                data.putExtra("caizhi_name", material.getDescription());
                // The row index as an int, for example 0 for the first material.
                data.putExtra("caizhi_pot", position);
                // The caller gets this data in onActivityResult only if it started this screen for
                // a result.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    @Override
    public View getReplaceView() {
        return null;
    }
}

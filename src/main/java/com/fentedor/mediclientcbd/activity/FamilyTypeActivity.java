package com.fentedor.mediclientcbd.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.base.BaseSwileBackActivity;
import com.fentedor.mediclientcbd.config.AppActivityManager;

/**
 * 家族病史: the relatives whose disease history is kept (brothers and sisters, father, mother);
 * each opens its history (MedicalHistoryActivity types 1, 2 and 3).
 */
public class FamilyTypeActivity extends BaseSwileBackActivity {

    private static final int[] NAMES = {R.string.zb_bs, R.string.fq_bs, R.string.mq_bs};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_family_type);
        AppActivityManager.getInstance().addActivity(this);
        initViewById();
    }

    @Override
    protected void initViewById() {
        initViewTitle();
        String[] names = new String[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            names[i] = getString(NAMES[i]);
        }
        ListView listView = (ListView) findViewById(R.id.family_type_listview);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Bundle bundle = new Bundle();
                bundle.putInt("type", position + 1);
                startActivity(MedicalHistoryActivity.class, bundle);
            }
        });
    }

    @Override
    protected void initViewTitle() {
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.family_history);
        ImageView back = (ImageView) findViewById(R.id.left);
        back.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.left) {
            animFinsih();
        }
    }
}

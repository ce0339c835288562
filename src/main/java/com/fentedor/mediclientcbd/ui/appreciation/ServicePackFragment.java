/*
 * Shows the services of one group in a two-column grid. The group is chosen by the "category"
 * argument, which the activity fills with the group's seq. Each time the fragment resumes, it
 * queries the local database directly for services with that seq and replaces the adapter's
 * contents, so data stored by a later fetch appears on the next resume.
 */
package com.fentedor.mediclientcbd.ui.appreciation;

import android.os.Bundle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

import com.fentedor.mediclientcbd.R;
import com.fentedor.mediclientcbd.adapter.ServicePackAdapter;
import com.fentedor.mediclientcbd.bean.ServiceProvide;
import com.fentedor.mediclientcbd.dao.DaoMaster;
import com.fentedor.mediclientcbd.dao.DaoSession;
import com.fentedor.mediclientcbd.dao.ServiceProvideDao;
import com.fentedor.mediclientcbd.sqlite.DBManager;
import com.fentedor.mediclientcbd.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ServicePackFragment extends BaseFragment {
    private RecyclerView rvService;
    private String category;
    private Bundle bundle;
    private ArrayList<ServiceProvide> mProvidesList = new ArrayList<>();
    private ServicePackAdapter mServicePackAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.service_pack_fragment;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        rvService = (RecyclerView)view.findViewById(R.id.rvService);
        rvService.setLayoutManager(new GridLayoutManager(getActivity(),2));
    }

    @Override
    protected void initData() {
         bundle = getArguments();
         if (bundle != null) {
             category = bundle.getString("category");
         }

         // The adapter starts on the empty mProvidesList; rows are filled in by onResume.
         mServicePackAdapter = new ServicePackAdapter(getActivity(),dataManager,rvService,mProvidesList,R.layout.add_service_item);
         rvService.setAdapter(mServicePackAdapter);
    }

    @Override
    protected View getTargetView() {
        return null;
    }
    @Override
    public void onResume() {
        super.onResume();

        // Reloads on every resume rather than once, so returning to the page shows whatever the
        // activity's last fetch stored.
        mServicePackAdapter.replaceAll(getServicePack(category));
    }

    /**
     * Uses the same filter as the model's getServicePack: a new session over a readable database,
     * keeping services whose seq equals the group seq.
     */
    public ArrayList<ServiceProvide> getServicePack(String seq){
        DaoMaster daoMaster=new DaoMaster(DBManager.getInstance().getReadableDatabase());
        DaoSession daoSession= daoMaster.newSession();
        ServiceProvideDao dataDao=daoSession.getServiceProvideDao();
        QueryBuilder<ServiceProvide> qb = dataDao.queryBuilder();
        qb.where(ServiceProvideDao.Properties.Seq.eq(seq)).orderAsc(ServiceProvideDao.Properties.Seq);
        List<ServiceProvide> list = qb.list();
        return  (ArrayList<ServiceProvide>) list;
    }


}

package com.syvovan.HaiJiang.bind;

import com.syvovan.HaiJiang.R.ViewIds;
import com.syvovan.HaiJiang.core.recycler.ViewHolder;
import com.syvovan.HaiJiang.core.viewbind.IBindView;
import com.syvovan.HaiJiang.forum.user.adapter.GradeGroupAdapter;

/**
 * Only looks up the three name and recycler pairs. Position is unused and no listeners are set, so
 * binding has no click side effects.
 */
public class GradeGroupAdapter_BindView implements IBindView {
    @Override
    public void bind(Object bind, ViewHolder holder, Integer position) {
        GradeGroupAdapter adapter = (GradeGroupAdapter) bind;
        adapter.new_name = holder.findViewById(ViewIds.new_name);
        adapter.newRecycler = holder.findViewById(ViewIds.newRecycler);
        adapter.todayName = holder.findViewById(ViewIds.today_name);
        adapter.todayRecycler = holder.findViewById(ViewIds.todayRecycler);
        adapter.allName = holder.findViewById(ViewIds.all_name);
        adapter.allRecycler = holder.findViewById(ViewIds.allRecycler);
    }
}

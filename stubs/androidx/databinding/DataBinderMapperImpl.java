// Stand-in for the generated androidx.databinding.DataBinderMapperImpl (databinding-runtime is not served by
// the registry): asks the app's mapper and the mappers it depends on, in turn.
package androidx.databinding;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private final List<DataBinderMapper> mMappers = new ArrayList<>();

    DataBinderMapperImpl() {
        addMapper(new com.example.dr1_draw_sketch.DataBinderMapperImpl());
    }

    private void addMapper(DataBinderMapper mapper) {
        // This stub skips a mapper only if an equal mapper was already added, whereas the
        // library's merged mapper skips any mapper whose class it has already seen.
        if (mMappers.contains(mapper)) {
            return;
        }
        mMappers.add(mapper);
        for (DataBinderMapper dependency : mapper.collectDependencies()) {
            boolean known = false;
            for (DataBinderMapper existing : mMappers) {
                if (existing.getClass() == dependency.getClass()) {
                    known = true;
                }
            }
            if (!known) {
                addMapper(dependency);
            }
        }
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, view, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        for (DataBinderMapper mapper : mMappers) {
            ViewDataBinding binding = mapper.getDataBinder(bindingComponent, views, layoutId);
            if (binding != null) {
                return binding;
            }
        }
        return null;
    }
}

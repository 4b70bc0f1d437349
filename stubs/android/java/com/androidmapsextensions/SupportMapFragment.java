// Stand-in for android-maps-extensions' SupportMapFragment (the extensions wrap Google Maps, whose
// renderer needs Google Play services, which does not run here): a fragment whose view is an empty
// FrameLayout, the home of its one GoogleMap. The map is ready once that view is first laid out
// with a size.
package com.androidmapsextensions;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private boolean ready;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        map.setView(view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (ready) {
            return;
        }
        view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                if (right > left && bottom > top) {
                    v.removeOnLayoutChangeListener(this);
                    handler.post(SupportMapFragment.this::onMapLaidOut);
                }
            }
        });
    }

    /** Hands the map to the callback on the main thread once the map view has a size. */
    public void getExtendedMapAsync(OnMapReadyCallback callback) {
        if (ready) {
            handler.post(() -> callback.onMapReady(map));
        } else {
            waiting.add(callback);
        }
    }

    private void onMapLaidOut() {
        if (ready || getView() == null) {
            return;
        }
        ready = true;
        for (OnMapReadyCallback callback : waiting) {
            callback.onMapReady(map);
        }
        waiting.clear();
        map.scheduleRender();
    }
}

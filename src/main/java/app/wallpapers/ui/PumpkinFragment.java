/*
 * Shows the pumpkin wallpaper set in a two-column grid with a banner ad beneath. Creating the
 * fragment loads an interstitial into the shared InterstitialHolder. When the view is built, the
 * banner starts loading. Each tap in the grid goes to PumpkinSelectListener, which opens the
 * preview and may show that interstitial.
 */
package app.wallpapers.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.mantra.easter.wallpapers.R;

import adapter.WallpaperAdapter;
import ads.InterstitialHolder;
import data.ImageSets;

public class PumpkinFragment extends Fragment {

    public RecyclerView recyclerView;
    public AdView adView;
    /**
     * Written by PumpkinSelectListener on each tap, just before the preview is opened with it.
     */
    public int selectedResource;

    public PumpkinFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Loads an interstitial at creation so one can be ready for a later tap.
        InterstitialHolder.load(getActivity());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_pumpkin, container, false);

        recyclerView = view.findViewById(R.id.card_recycler_view);
        adView = view.findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        // A banner request is made each time the view is created.
        adView.loadAd(adRequest);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        GridLayoutManager mLayoutManager = new GridLayoutManager(getContext(), 2);
        // The grid manager is set last, so the two-column grid is the layout in effect.
        recyclerView.setLayoutManager(mLayoutManager);
        // The adapter receives the PUMPKIN set and the listener that handles taps.
        WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(getContext(), ImageSets.PUMPKIN, new PumpkinSelectListener(this));
        recyclerView.setAdapter(wallpaperAdapter);
    }
}

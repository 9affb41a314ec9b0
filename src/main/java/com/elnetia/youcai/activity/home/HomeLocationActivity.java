/*
 * Shows a pickup-address picker with a search field, current-location texts, a re-locate view and
 * a one-column list of addresses filled with ten empty EmptyPro items. The base activity supplies
 * the layout through getLayoutID. initView looks up the views and binds the list to an
 * AddressAdapter. onNoDoubleClick closes the screen when the title bar's back button is tapped.
 */
package com.elnetia.youcai.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.wman.sheep.mvc.base.BaseBackMVCActivity;
import com.elnetia.youcai.R;
import com.elnetia.youcai.adapter.base.OnItemClickedListener;
import com.elnetia.youcai.adapter.home.location.AddressAdapter;
import com.elnetia.youcai.entity.EmptyPro;

import java.util.ArrayList;

public class HomeLocationActivity extends BaseBackMVCActivity {
    EditText searchEdit;
    TextView locationName;
    TextView locationAddress;
    TextView reLocation;

    RecyclerView addressRecyclerView;
    private ArrayList<EmptyPro> addressList;
    private AddressAdapter addressAdapter;

    @Override
    protected void initDate() {

    }

    @Override
    protected void initViewDate() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    protected void initView() {
        getBaseTitleBar().setCenterTitle("选择自提地址");
        // Passing this as the listener sends the back button's clicks to onNoDoubleClick, which
        // matches them by the id btn_left_back.
        getBaseTitleBar().setLeftBackButton("", this);
        searchEdit = findViewById(R.id.searchEdit);
        locationName = findViewById(R.id.locationName);
        locationAddress = findViewById(R.id.locationAddress);
        reLocation = findViewById(R.id.reLocation);
        addressRecyclerView = findViewById(R.id.addressRecyclerView);
        // Placeholder entries until real addresses are loaded
        addressList = new ArrayList<>();
        // Adds ten entries, so the list shows ten rows.
        for (int i = 0; i < 10; i++) {
            addressList.add(new EmptyPro());
        }

        addressAdapter = new AddressAdapter(mContext,addressList);
        // A span count of 1 puts one item per row, so the grid behaves as a plain vertical list.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,1);
        addressRecyclerView.setLayoutManager(gridLayoutManager);
        addressRecyclerView.setAdapter(addressAdapter);
        addressAdapter.setOnItemClickListener(new OnItemClickedListener() {
            @Override
            public void onItemClick(View view, int pos) {
            }
        });

    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_home_location;
    }

    @Override
    protected void onNoDoubleClick(View v) {
        // Only the back button is handled, and any other view passed here is ignored.
        if (v.getId() == R.id.btn_left_back) {
            finish();
        }
    }

}

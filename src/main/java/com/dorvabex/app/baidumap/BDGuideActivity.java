package com.dorvabex.app.baidumap;

import android.view.View;
import android.widget.TextView;

import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.dorvabex.app.BaseActivity;
import com.dorvabex.app.R;

/**
 * Guidance screen for a planned route. It gets the route's start node in the "routePlanNode"
 * extra and shows where the route starts.
 */
public class BDGuideActivity extends BaseActivity {

    @Override
    public void initData() {
        BNRoutePlanNode node = (BNRoutePlanNode) getIntent().getExtras().getSerializable("routePlanNode");
        TextView routeView = (TextView) findViewById(R.id.guide_route);
        routeView.setText("起点：" + node.getName() + "\n经度：" + node.getLongitude() + "  纬度：" + node.getLatitude()
                + "\n路线已规划，请按导航前往商家");
        findViewById(R.id.backview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public int getContentViewById() {
        return R.layout.activity_bd_guide;
    }
}

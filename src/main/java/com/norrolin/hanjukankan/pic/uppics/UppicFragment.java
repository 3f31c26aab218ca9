/*
 * Shows shared pictures in a refreshable list that SharePicLoader fills page by page, and lets the
 * user open a picture full screen or start an upload. onCreateView binds the views, asks for page
 * 1, wires the refresh layout and shows a tip. Every load comes back through setPics, which
 * replaces the data on page 1 and appends to it on later pages. The listeners and setPics share
 * the sharepic, page and isLinearLayout fields. onPicClick reads positions from that same sharepic
 * list.
 */
package com.norrolin.hanjukankan.pic.uppics;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.scwang.smartrefresh.header.DeliveryHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.norrolin.hanjukankan.R;
import com.norrolin.hanjukankan.adapter.SharePicAdapter;
import com.norrolin.hanjukankan.model.Sharepic;
import com.norrolin.hanjukankan.pic.selectpic.SelectPicActivity;
import com.norrolin.hanjukankan.utils.AppConfig;
import com.norrolin.hanjukankan.utils.ChannelUtils;
import com.norrolin.hanjukankan.utils.SpUtils;

public class UppicFragment extends Fragment implements PicClickListener {

    private Unbinder unbinder;
    @BindView(R.id.spic_sr)
    SmartRefreshLayout spic_sr;
    @BindView(R.id.spic_rc)
    RecyclerView spic_rc;
    @BindView(R.id.ib_uppic)
    ImageButton ib_uppic;
    @BindView(R.id.ib_changeliststyle)
    ImageButton ib_changeliststyle;
    /**
     * Rebuilt on each page-1 delivery; later pages only notify it.
     */
    private SharePicAdapter adapter;
    /**
     * A page-1 delivery creates only the manager that matches isLinearLayout, so the other one can
     * stay null.
     */
    private LinearLayoutManager linearManager;
    private GridLayoutManager gridManager;
    private Sharepic sharepic;
    /**
     * Holds the last page delivered to setPics. Load-more requests the page after it, or page 1
     * while no page is kept.
     */
    private int page = 1;
    private Boolean loading = false;
    /**
     * Read only when page 1 arrives, so a toggle shows only once the reload answers.
     */
    private Boolean isLinearLayout = false;
    private SharePicLoader picLoader;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_uppic, container, false);
        unbinder = ButterKnife.bind(this, view);
        picLoader = new SharePicLoader(getActivity(), this);
        // The result comes back through setPics in a later callback, not during this method.
        picLoader.loadPage(1);
        initSmartRefresh();
        showTipOnce();
        ib_uppic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // at most two uploads are allowed per day; the count starts over when the stored day differs
                if (SpUtils.getString(getActivity(), AppConfig.PIC_UPLOAD_DATE).equals(ChannelUtils.getChannel()) && Integer.parseInt(SpUtils.getString(getActivity(), AppConfig.PIC_UPLOAD_COUNT)) >= 2) {
                    // At the limit the picker still opens, but with canadd false, and the stored
                    // count is not changed.
                    Intent intent = new Intent(getActivity(), SelectPicActivity.class);
                    intent.putExtra("canadd", false);
                    startActivity(intent);
                    Toast.makeText(getActivity(), "今日上传已达上限", Toast.LENGTH_SHORT).show();
                } else {
                    // The stored value is compared with ChannelUtils.getChannel(). Because of the
                    // && above, the count is parsed only when the two match. For example, a match
                    // with count "1" stores "2", so the next click takes the limit branch.
                    if (!SpUtils.getString(getActivity(), AppConfig.PIC_UPLOAD_DATE).equals(ChannelUtils.getChannel())) {
                        SpUtils.putString(getActivity(), AppConfig.PIC_UPLOAD_COUNT, "1");
                    } else {
                        int count = Integer.parseInt(SpUtils.getString(getActivity(), AppConfig.PIC_UPLOAD_COUNT)) + 1;
                        SpUtils.putString(getActivity(), AppConfig.PIC_UPLOAD_COUNT, "" + count);
                    }
                    // This is written after the count, so the next click compares against the
                    // value just stored.
                    SpUtils.putString(getActivity(), AppConfig.PIC_UPLOAD_DATE, ChannelUtils.getChannel());
                    Intent intent = new Intent(getActivity(), SelectPicActivity.class);
                    intent.putExtra("canadd", true);
                    startActivity(intent);
                }
            }
        });
        ib_changeliststyle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flipping the flag alone changes nothing on screen. The page-1 reload rebuilds
                // the adapter and manager with the new style and drops any appended pages.
                isLinearLayout = !isLinearLayout;
                picLoader.loadPage(1);
            }
        });
        return view;
    }

    private void showTipOnce() {
        // Only the confirm action writes "TRUE". Cancel writes "FALSE", so the tip appears again
        // each time the view is created.
        if (SpUtils.getString(getActivity(), "isshowpopup").equals("TRUE")) {
            return;
        }
        new QMUIDialog.MessageDialogBuilder(getActivity())
                .setTitle("分享板块上传提示 ")
                .setMessage("分享-点击下方的加号，每日可以与大家一起分享美图。\n\n" +
                        "图片类型包括但不限于壁纸，明星写真，个人手绘，剧情截图。\n\n" +
                        "上传图片质量要求高清，图片不能过小导致模糊。\n\n" +
                        "图片内容不应该包含违法违规以及广告推广的内容。\n\n" +
                        "上传请注意保护个人隐私，因自己误操作导致的隐私泄露，请联系管理协助删除，但平台不承担任何责任。")
                .addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        SpUtils.putString(getActivity(), "isshowpopup", "TRUE");
                        dialog.dismiss();
                    }
                })
                .addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                        SpUtils.putString(getActivity(), "isshowpopup", "FALSE");
                    }
                })
                .create(R.style.QMUI_Dialog)
                .show();
    }

    private void initSmartRefresh() {
        spic_sr.setRefreshHeader(new DeliveryHeader(getActivity()));
        spic_sr.setRefreshFooter(new BallPulseFooter(getActivity()).setSpinnerStyle(SpinnerStyle.Scale));
        spic_sr.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                picLoader.loadPage(1);
                // The spinner closes after a fixed 1000 ms, not when the response arrives.
                spic_sr.finishRefresh(1000);
            }
        });
        spic_sr.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page moves only when setPics delivers, so a failed page is asked for again.
                picLoader.loadPage(sharepic == null ? 1 : page + 1);
                // Same fixed delay as refresh. It does not wait for the requested page.
                spic_sr.finishLoadMore(1000);
            }
        });
    }

    /**
     * Later pages append to this.sharepic and notify the adapter, and both are null until page 1
     * arrives; load-more asks for page 1 until then.
     */
    public void setPics(Sharepic sharepic, int page) {
        // page is stored before the branch, so after page 3 arrives load-more asks for 4. After a
        // refresh it asks for 2.
        this.page = page;
        if (page == 1) {
            this.sharepic = sharepic;
            // A page-1 delivery always builds a new adapter from the incoming data. A
            // pull-to-refresh and a style toggle both discard the pages appended earlier.
            adapter = new SharePicAdapter(getActivity(), sharepic, this, isLinearLayout);
            if (isLinearLayout) {
                linearManager = new LinearLayoutManager(getActivity());
            } else {
                gridManager = new GridLayoutManager(getActivity(), 2);
            }
        } else {
            // The new items are appended in place to the kept list. The incoming Sharepic object
            // is not kept.
            this.sharepic.getWeixinarticle().addAll(sharepic.getWeixinarticle());
        }
        if (page != 1) {
            adapter.notifyDataSetChanged();
        } else {
            // Page 1 installs the new adapter and its matching manager on the RecyclerView.
            spic_rc.setAdapter(adapter);
            if (isLinearLayout) {
                spic_rc.setLayoutManager(linearManager);
            } else {
                spic_rc.setLayoutManager(gridManager);
            }
        }
    }

    @Override
    public void onPicClick(int pos) {
        Intent intent = new Intent(getActivity(), FullShowPicActivity.class);
        // pos indexes the kept list, which covers page 1 and every page appended after it.
        intent.putExtra("piclink", sharepic.getWeixinarticle().get(pos).getSpic_uplinks());
        startActivity(intent);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // This nulls the bound view fields. The binding class throws IllegalStateException if
        // unbind runs a second time.
        unbinder.unbind();

    }
}

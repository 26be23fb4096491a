/*
 * Connects YingZhangActivity's view fields to the views in its layout, and routes taps on a chosen
 * set of them to the activity's single onViewClicked(View) method. The two-argument constructor
 * looks up every id under the given root and assigns each found view to the matching field on the
 * target. For clickable views it also keeps a private reference and installs a debouncing
 * listener. unbind reverses this: it clears every target field, removes each installed listener
 * and drops the private references. It can run only once per binding, because a second call finds
 * target already null and throws.
 */
package com.solvefen.sealsignbao.view.gz_activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.shgft.gzychb.R;

public class YingZhangActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound, set by the constructor and nulled at the start of unbind; its null
   * state is how a second unbind is detected.
   */
  private YingZhangActivity target;

  /**
   * Each View field here holds a view that got a click listener, kept only so unbind can detach
   * it. Views bound without a listener, such as tvTitle or im15, have no such field.
   */
  private View viewImgBack;

  /**
   * There are twenty-two of these fields, declared, assigned in the constructor and released in
   * unbind in the same order.
   */
  private View viewIm02;

  private View viewIm01;

  private View viewIm04;

  private View viewIm03;

  private View viewIm06;

  private View viewIm05;

  private View viewIm08;

  private View viewIm07;

  private View viewIm10;

  private View viewIm09;

  private View viewIm12;

  private View viewIm11;

  private View viewIm13;

  private View viewReCaizhi;

  private View viewReShop;

  private View viewReLingqu;

  private View viewTvNext;

  private View viewReKuaidiWay;

  private View viewIm17;

  private View viewIm18;

  private View viewTvFujin;

  /**
   * Binds against the window's decor view, so every id is searched in the whole window content.
   * The activity must already have set its content view, or the required lookups below fail.
   */
  @UiThread
  public YingZhangActivity_ViewBinding(YingZhangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YingZhangActivity_ViewBinding(final YingZhangActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it holds the found view while that view is cast into the
    // target field, saved into its private field and given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", ImageView.class);
    viewImgBack = view;
    // Every listener in this class forwards to the same onViewClicked, which must tell the views
    // apart by their id. The debouncing base class drops a click that arrives too soon after the
    // previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // v is the clicked view itself, so onViewClicked can switch on v.getId() to pick the
        // action.
        target.onViewClicked(v);
      }
    });
    // Display-only views are found and cast in a single call and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each lookup is independent of the others, so their order only decides which missing id is
    // reported first.
    view = Utils.findRequiredView(source, R.id.im_02, "field 'im02' and method 'onViewClicked'");
    target.im02 = Utils.castView(view, R.id.im_02, "field 'im02'", ImageView.class);
    viewIm02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFdNum = Utils.findRequiredViewAsType(source, R.id.tv_fd_num, "field 'tvFdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_01, "field 'im01' and method 'onViewClicked'");
    target.im01 = Utils.castView(view, R.id.im_01, "field 'im01'", ImageView.class);
    viewIm01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_04, "field 'im04' and method 'onViewClicked'");
    target.im04 = Utils.castView(view, R.id.im_04, "field 'im04'", ImageView.class);
    viewIm04 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCwNum = Utils.findRequiredViewAsType(source, R.id.tv_cw_num, "field 'tvCwNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_03, "field 'im03' and method 'onViewClicked'");
    target.im03 = Utils.castView(view, R.id.im_03, "field 'im03'", ImageView.class);
    viewIm03 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_06, "field 'im06' and method 'onViewClicked'");
    target.im06 = Utils.castView(view, R.id.im_06, "field 'im06'", ImageView.class);
    viewIm06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFpNum = Utils.findRequiredViewAsType(source, R.id.tv_fp_num, "field 'tvFpNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_05, "field 'im05' and method 'onViewClicked'");
    target.im05 = Utils.castView(view, R.id.im_05, "field 'im05'", ImageView.class);
    viewIm05 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_08, "field 'im08' and method 'onViewClicked'");
    target.im08 = Utils.castView(view, R.id.im_08, "field 'im08'", ImageView.class);
    viewIm08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHtNum = Utils.findRequiredViewAsType(source, R.id.tv_ht_num, "field 'tvHtNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_07, "field 'im07' and method 'onViewClicked'");
    target.im07 = Utils.castView(view, R.id.im_07, "field 'im07'", ImageView.class);
    viewIm07 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_10, "field 'im10' and method 'onViewClicked'");
    target.im10 = Utils.castView(view, R.id.im_10, "field 'im10'", ImageView.class);
    viewIm10 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvDbrNum = Utils.findRequiredViewAsType(source, R.id.tv_dbr_num, "field 'tvDbrNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_09, "field 'im09' and method 'onViewClicked'");
    target.im09 = Utils.castView(view, R.id.im_09, "field 'im09'", ImageView.class);
    viewIm09 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQita = Utils.findRequiredViewAsType(source, R.id.tv_qita, "field 'tvQita'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_12, "field 'im12' and method 'onViewClicked'");
    target.im12 = Utils.castView(view, R.id.im_12, "field 'im12'", ImageView.class);
    viewIm12 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvQtNum = Utils.findRequiredViewAsType(source, R.id.tv_qt_num, "field 'tvQtNum'", TextView.class);
    // The field name tvQtDes and the id tv_qita_desc differ here, so a search by either name alone
    // will not find the other.
    target.tvQtDes = Utils.findRequiredViewAsType(source, R.id.tv_qita_desc, "field 'tvQtDes'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_11, "field 'im11' and method 'onViewClicked'");
    target.im11 = Utils.castView(view, R.id.im_11, "field 'im11'", ImageView.class);
    viewIm11 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCaizhi = Utils.findRequiredViewAsType(source, R.id.tv_caizhi, "field 'tvCaizhi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_13, "field 'im13' and method 'onViewClicked'");
    target.im13 = Utils.castView(view, R.id.im_13, "field 'im13'", ImageView.class);
    viewIm13 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Besides the images, the rows re_caizhi, re_shop, re_lingqu and re_kuaidi_way and the texts
    // tv_next and tv_fujin are clickable as well, and all of them still land in onViewClicked.
    view = Utils.findRequiredView(source, R.id.re_caizhi, "field 'reCaizhi' and method 'onViewClicked'");
    target.reCaizhi = Utils.castView(view, R.id.re_caizhi, "field 'reCaizhi'", RelativeLayout.class);
    viewReCaizhi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShop = Utils.findRequiredViewAsType(source, R.id.tv_shop, "field 'tvShop'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_shop, "field 'reShop' and method 'onViewClicked'");
    target.reShop = Utils.castView(view, R.id.re_shop, "field 'reShop'", RelativeLayout.class);
    viewReShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvLingqu = Utils.findRequiredViewAsType(source, R.id.tv_lingqu, "field 'tvLingqu'", TextView.class);
    // im15 here and im14 below are bound as plain ImageView fields with no listener, unlike im01
    // through im13, im17 and im18.
    target.im15 = Utils.findRequiredViewAsType(source, R.id.im_15, "field 'im15'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_lingqu, "field 'reLingqu' and method 'onViewClicked'");
    target.reLingqu = Utils.castView(view, R.id.re_lingqu, "field 'reLingqu'", RelativeLayout.class);
    viewReLingqu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'onViewClicked'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    viewTvNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvShuohuo = Utils.findRequiredViewAsType(source, R.id.tv_shuohuo, "field 'tvShuohuo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_kuaidi_way, "field 'reKuaidiWay' and method 'onViewClicked'");
    target.reKuaidiWay = Utils.castView(view, R.id.re_kuaidi_way, "field 'reKuaidiWay'", RelativeLayout.class);
    viewReKuaidiWay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGongji = Utils.findRequiredViewAsType(source, R.id.tv_gongji, "field 'tvGongji'", TextView.class);
    target.im14 = Utils.findRequiredViewAsType(source, R.id.im_14, "field 'im14'", ImageView.class);
    // The rows re_mingcheng through re_daibiaoren, and re_fuzeren and re_qita further down, are
    // only found and cast, so taps on them are not routed to the activity by this class.
    target.reMingcheng = Utils.findRequiredViewAsType(source, R.id.re_mingcheng, "field 'reMingcheng'", RelativeLayout.class);
    target.reCaiwu = Utils.findRequiredViewAsType(source, R.id.re_caiwu, "field 'reCaiwu'", RelativeLayout.class);
    target.reFapiao = Utils.findRequiredViewAsType(source, R.id.re_fapiao, "field 'reFapiao'", RelativeLayout.class);
    target.reHetong = Utils.findRequiredViewAsType(source, R.id.re_hetong, "field 'reHetong'", RelativeLayout.class);
    target.reDaibiaoren = Utils.findRequiredViewAsType(source, R.id.re_daibiaoren, "field 'reDaibiaoren'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.im_17, "field 'im17' and method 'onViewClicked'");
    target.im17 = Utils.castView(view, R.id.im_17, "field 'im17'", ImageView.class);
    viewIm17 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvFzrNum = Utils.findRequiredViewAsType(source, R.id.tv_fzr_num, "field 'tvFzrNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_18, "field 'im18' and method 'onViewClicked'");
    target.im18 = Utils.castView(view, R.id.im_18, "field 'im18'", ImageView.class);
    viewIm18 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.reFuzeren = Utils.findRequiredViewAsType(source, R.id.re_fuzeren, "field 'reFuzeren'", RelativeLayout.class);
    target.reQita = Utils.findRequiredViewAsType(source, R.id.re_qita, "field 'reQita'", RelativeLayout.class);
    target.tvFd = Utils.findRequiredViewAsType(source, R.id.tv_fd, "field 'tvFd'", TextView.class);
    target.tvCw = Utils.findRequiredViewAsType(source, R.id.tv_cw, "field 'tvCw'", TextView.class);
    target.tvFp = Utils.findRequiredViewAsType(source, R.id.tv_fp, "field 'tvFp'", TextView.class);
    target.tvHt = Utils.findRequiredViewAsType(source, R.id.tv_ht, "field 'tvHt'", TextView.class);
    target.tvDbr = Utils.findRequiredViewAsType(source, R.id.tv_dbr, "field 'tvDbr'", TextView.class);
    target.tvFzr = Utils.findRequiredViewAsType(source, R.id.tv_fzr, "field 'tvFzr'", TextView.class);
    // This field is named tv_fujin, matching its id rather than the camel-case form used
    // elsewhere, and the description string carries that exact name into any lookup error.
    view = Utils.findRequiredView(source, R.id.tv_fujin, "field 'tv_fujin' and method 'onViewClicked'");
    target.tv_fujin = Utils.castView(view, R.id.tv_fujin, "field 'tv_fujin'", TextView.class);
    viewTvFujin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YingZhangActivity target = this.target;
    // The first call nulls target, so a repeated call throws here instead of continuing with a
    // null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field or listener is touched, so the binding counts as unbound
    // from this point on.
    this.target = null;

    // Every field assigned in the constructor is reset here, the display-only ones included. A
    // field added to the constructor must also be added to this list.
    target.imgBack = null;
    target.tvTitle = null;
    target.im02 = null;
    target.tvFdNum = null;
    target.im01 = null;
    target.im04 = null;
    target.tvCwNum = null;
    target.im03 = null;
    target.im06 = null;
    target.tvFpNum = null;
    target.im05 = null;
    target.im08 = null;
    target.tvHtNum = null;
    target.im07 = null;
    target.im10 = null;
    target.tvDbrNum = null;
    target.im09 = null;
    target.tvQita = null;
    target.im12 = null;
    target.tvQtNum = null;
    target.tvQtDes = null;
    target.im11 = null;
    target.tvCaizhi = null;
    target.im13 = null;
    target.reCaizhi = null;
    target.tvShop = null;
    target.reShop = null;
    target.tvLingqu = null;
    target.im15 = null;
    target.reLingqu = null;
    target.tvNext = null;
    target.tvShuohuo = null;
    target.reKuaidiWay = null;
    target.tvGongji = null;
    target.im14 = null;
    target.reMingcheng = null;
    target.reCaiwu = null;
    target.reFapiao = null;
    target.reHetong = null;
    target.reDaibiaoren = null;
    target.im17 = null;
    target.tvFzrNum = null;
    target.im18 = null;
    target.reFuzeren = null;
    target.reQita = null;
    target.tvFd = null;
    target.tvCw = null;
    target.tvFp = null;
    target.tvHt = null;
    target.tvDbr = null;
    target.tvFzr = null;
    target.tv_fujin = null;

    // Listeners are removed through the saved references, because target's fields were already
    // nulled above. Each setOnClickListener(null) also drops the listener that captured the
    // activity.
    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewIm02.setOnClickListener(null);
    viewIm02 = null;
    viewIm01.setOnClickListener(null);
    viewIm01 = null;
    viewIm04.setOnClickListener(null);
    viewIm04 = null;
    viewIm03.setOnClickListener(null);
    viewIm03 = null;
    viewIm06.setOnClickListener(null);
    viewIm06 = null;
    viewIm05.setOnClickListener(null);
    viewIm05 = null;
    viewIm08.setOnClickListener(null);
    viewIm08 = null;
    viewIm07.setOnClickListener(null);
    viewIm07 = null;
    viewIm10.setOnClickListener(null);
    viewIm10 = null;
    viewIm09.setOnClickListener(null);
    viewIm09 = null;
    viewIm12.setOnClickListener(null);
    viewIm12 = null;
    viewIm11.setOnClickListener(null);
    viewIm11 = null;
    viewIm13.setOnClickListener(null);
    viewIm13 = null;
    viewReCaizhi.setOnClickListener(null);
    viewReCaizhi = null;
    viewReShop.setOnClickListener(null);
    viewReShop = null;
    viewReLingqu.setOnClickListener(null);
    viewReLingqu = null;
    viewTvNext.setOnClickListener(null);
    viewTvNext = null;
    viewReKuaidiWay.setOnClickListener(null);
    viewReKuaidiWay = null;
    viewIm17.setOnClickListener(null);
    viewIm17 = null;
    viewIm18.setOnClickListener(null);
    viewIm18 = null;
    viewTvFujin.setOnClickListener(null);
    // After this the binding holds no reference to the activity or to any of its views.
    viewTvFujin = null;
  }
}

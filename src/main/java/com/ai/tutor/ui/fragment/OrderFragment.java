/*
 * Shows a paged list of orders for one pay status inside a layout with view stubs and a
 * pull-to-refresh container. onCreate reads "pay_status" into payStatus. The constructor prepares
 * a lazily created OrderViewModel, a RecordAdapter, orderList, page = 1 and two lazily built
 * callbacks. onCreateView binds the views. onViewCreated observes the view model's orders
 * LiveData, configures the list and refresh listener, and then calls requestOrder. requestOrder
 * builds a request from "vip", the current page and payStatus, and runs RequestOrdersBlock in the
 * view model's scope. page, payStatus and orderList live on the fragment, which is passed to each
 * callback.
 */
package com.ai.tutor.ui.fragment;

import kotlin.jvm.internal.ClassReference;
import reflection.Reflection;

import android.os.BaseBundle;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.A0_2;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.ViewModelLazy;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ai.tutor.R;
import com.ai.tutor.model.req.UserOrderReq;
import com.ai.tutor.ui.widget.BounceSmartRefreshLayout;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.A6;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.h3_2;
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.j3_2;
import com.lx.business.widget.ViewStubCompat;

import lambdas.ProducerFunction;
import lambdas.ViewModelOwnerFunction;

import common.ObserverAdapter;

import adapter.RecordAdapter;

import decoration.DividerDecoration;

import java.util.ArrayList;

import order.OrderLazyInitializer;
import order.OrderObserverCallback;

import binding.MergedViewBinding;

import lazy.SynchronizedLazy;
import lazy.UninitializedValue;
import lazy.UnsafeLazy;

import refresh.RefreshListener;

import viewmodel.OrderViewModel;
import viewmodel.RequestOrdersBlock;

import androidx.viewbinding.ViewBindings;

public final class OrderFragment
  extends BaseFragment {
  public MergedViewBinding binding;

  /**
   * Sent with every request; it stays "" unless the "pay_status" argument replaces it.
   */
  public String payStatus = "";

  /**
   * The OrderViewModel is created on the first getValue call, not during construction.
   */
  public final ViewModelLazy viewModel;

  public final RecordAdapter adapter;

  public final ArrayList orderList;

  /**
   * Never changed inside this class; requestOrder sends whatever value page holds when it is
   * called.
   */
  public int page;

  /**
   * Both callbacks come from OrderLazyInitializer, with tag 0 for this field and tag 1 for
   * refreshCallback, and each is built only when first read.
   */
  public final SynchronizedLazy loadMoreCallback;

  public final SynchronizedLazy refreshCallback;

  public OrderFragment() {
    A0_2 ownerProducer = new A0_2(this, 1);
    ProducerFunction producer = new ProducerFunction(ownerProducer, 2);
    UninitializedValue uninitialized = UninitializedValue.INSTANCE;
    // the view model owner is resolved lazily, on first use
    UnsafeLazy ownerLazy = new UnsafeLazy();
    ownerLazy.initializer = producer;
    ownerLazy.value = uninitialized;
    ClassReference viewModelClass = Reflection.getOrCreateClass(OrderViewModel.class);
    Z_2 storeProducer = new Z_2(7, ownerLazy);
    ViewModelOwnerFunction extrasProducer = new ViewModelOwnerFunction(null, 5, ownerLazy);
    ViewModelOwnerFunction factoryProducer = new ViewModelOwnerFunction(this, 6, ownerLazy);
    // The store, factory and extras producers all read the same ownerLazy, so they resolve one
    // owner; only factoryProducer also receives this fragment.
    this.viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    this.adapter = new RecordAdapter(1);
    this.orderList = new ArrayList<>();
    this.page = 1;
    OrderLazyInitializer loadMoreInitializer = new OrderLazyInitializer(this, 0);
    this.loadMoreCallback = new SynchronizedLazy(loadMoreInitializer);
    OrderLazyInitializer refreshInitializer = new OrderLazyInitializer(this, 1);
    this.refreshCallback = new SynchronizedLazy(refreshInitializer);
  }


  public final void requestOrder() {
    OrderViewModel viewModel = (OrderViewModel) this.viewModel.getValue();
    // A new request is built on each call, so a change to page or payStatus made before the call
    // is picked up.
    UserOrderReq req = new UserOrderReq("vip", this.page, this.payStatus);
    viewModel.getClass();
    // The work runs in viewModelScope, which is cancelled when the view model is cleared, not when
    // this fragment's view is destroyed.
    j3_2.w(ViewModelKt.getViewModelScope(viewModel),
      null,
      new RequestOrdersBlock(req, viewModel, null),
      3);
  }


  @Override
  public final View onCreateView(LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState) {
    h3_2.j(inflater, "inflater");
    // The root must be a FrameLayout for the cast, and the lookup chain reports the first missing
    // id just as the dialog's does.
    View view = inflater.inflate(R.layout.pay_order_fragment, container, false);
    FrameLayout root = (FrameLayout) view;
    // id of the view being looked up, reported if it is missing
    int missingId = R.id.order_empty;
    ViewStubCompat stub = (ViewStubCompat) ViewBindings.findChildViewById(view, R.id.order_empty);
    if (stub != null) {
      missingId = R.id.order_error;
      ViewStubCompat stub2 = (ViewStubCompat) ViewBindings.findChildViewById(view, R.id.order_error);
      if (stub2 != null) {
        missingId = 2131231202;
        ViewStubCompat stub3 = (ViewStubCompat) ViewBindings.findChildViewById(view, 2131231202);
        if (stub3 != null) {
          missingId = R.id.recyclerView;
          RecyclerView recycler = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerView);
          if (recycler != null) {
            missingId = R.id.refreshLayout;
            BounceSmartRefreshLayout refreshLayout =
              (BounceSmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.refreshLayout);
            if (refreshLayout != null) {
              // root fills the first two positions and tag 2 selects this layout's arrangement of
              // MergedViewBinding fields.
              this.binding = new MergedViewBinding(root, root, stub, stub2, stub3, recycler, refreshLayout, 2);
              h3_2.i(root, "getRoot(...)");
              return root;
            }
          }
        }
      }
    }
    String resourceName = view.getResources().getResourceName(missingId);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }


  @Override
  public final void onViewCreated(View view, Bundle savedInstanceState) {
    h3_2.j(view, "view");
    LiveData orders = ((OrderViewModel) this.viewModel.getValue()).orders;
    LifecycleOwner viewLifecycleOwner = this.getViewLifecycleOwner();
    OrderObserverCallback callback = new OrderObserverCallback(this, 0);
    // Observing with the view lifecycle owner removes the observer when the view is destroyed, so
    // a recreated view does not get a second observer.
    orders.observe(viewLifecycleOwner, new ObserverAdapter(4, callback));

    MergedViewBinding viewBinding = this.binding;
    if (viewBinding == null) {
      h3_2.T("mBinding");
      throw null;
    }
    FrameLayout stateLayout = (FrameLayout) viewBinding.closeOrStateLayout;
    h3_2.i(stateLayout, "multipleStateLayout");
    // The same id 2131231202 used for the third stub is passed to A6.U with the state layout.
    A6.U(stateLayout, 2131231202);
    LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
    // 1 is RecyclerView.VERTICAL.
    layoutManager.setOrientation(1);
    MergedViewBinding viewBinding2 = this.binding;
    if (viewBinding2 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ((RecyclerView) viewBinding2.positiveOrRecycler).setLayoutManager(layoutManager);
    MergedViewBinding viewBinding3 = this.binding;
    if (viewBinding3 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ((RecyclerView) viewBinding3.positiveOrRecycler).setAdapter(this.adapter);
    MergedViewBinding viewBinding4 = this.binding;
    if (viewBinding4 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ((RecyclerView) viewBinding4.positiveOrRecycler).setItemAnimator(null);
    MergedViewBinding viewBinding5 = this.binding;
    if (viewBinding5 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ((RecyclerView) viewBinding5.positiveOrRecycler).addItemDecoration(new DividerDecoration(1));
    MergedViewBinding viewBinding6 = this.binding;
    if (viewBinding6 == null) {
      h3_2.T("mBinding");
      throw null;
    }
    ((BounceSmartRefreshLayout) viewBinding6.titleOrRefreshLayout).setOnRefreshLoadMoreListener(new RefreshListener(2, this));
    // The first request runs only after the observer, adapter and listener are in place.
    requestOrder();
  }


  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    BaseBundle arguments = this.getArguments();
    if (arguments != null) {

      // A missing key yields "", and null arguments leave the field at its "" default.
      String status = arguments.getString("pay_status", "");
      h3_2.i(status, "getString(...)");
      this.payStatus = status;
    }

  }
}

package order;

import com.ai.tutor.ui.fragment.OrderFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Makes the orders page's paging actions: kind 0 load the next page, kind 1 reload from page 1. */
public final class OrderLazyInitializer implements Function0<Function0<Unit>> {
    public final OrderFragment fragment;
    public final int kind;

    public OrderLazyInitializer(OrderFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Function0<Unit> invoke() {
        return () -> {
            fragment.page = kind == 0 ? fragment.page + 1 : 1;
            fragment.requestOrder();
            return Unit.INSTANCE;
        };
    }
}

package lambdas;

import kotlin.jvm.functions.Function0;

/** Merged lambda; kind 2: the view model store owner that the producer gives. */
public final class ProducerFunction implements Function0<Object> {
    public final Function0 producer;
    public final int kind;

    public ProducerFunction(Function0 producer, int kind) {
        this.producer = producer;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return (androidx.lifecycle.ViewModelStoreOwner) producer.invoke();
    }
}

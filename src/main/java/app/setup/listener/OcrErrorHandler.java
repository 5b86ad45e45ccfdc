package app.setup.listener;

import b.a.e;
import b.a.o;
import b.a.p;

import a.c.a.a.c_2;

import com.baidu.ocr.sdk.exception.OCRError;
import com.ixmedex.scaner.activity.MainActivity;

import app.common.CommonUtils;
import app.license.LicenseErrorConsumer;
import app.license.LicenseTokenSource;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.observers.LambdaObserver;
import io.reactivex.internal.operators.observable.ObservableObserveOn$ObserveOnObserver;
import io.reactivex.internal.operators.observable.ObservableScalarXMap$ScalarDisposable;

import java.util.Objects;

/**
 * OCR获取token结果监听
 */
public class OcrErrorHandler implements c_2 {
    public final MainActivity activity;

    public OcrErrorHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(OCRError ocrError) {
        // On error, emits one LicenseTokenSource on the scheduler's worker to
        // LicenseErrorConsumer.
        ocrError.printStackTrace();
        // 把 source 经调度器派发给 LicenseErrorConsumer
        LicenseTokenSource source = new LicenseTokenSource() {};
        p scheduler = b.a.t.a.a_2.a;
        Objects.requireNonNull(scheduler, "scheduler == null");
        int bufferSize = e.a_5;
        b.a.x.b.a_2.b(bufferSize, "bufferSize");
        LicenseErrorConsumer onNext = LicenseErrorConsumer.INSTANCE;
        b.a.w.g onError = Functions.d;
        b.a.w.a_2 onComplete = Functions.b;
        b.a.w.g onSubscribe = Functions.c;
        LambdaObserver observer = new LambdaObserver<>(onNext, onError, onComplete, onSubscribe);
        try {
            p.b_2 worker = scheduler.a();
            // delayError is false; items are handed to the worker through a queue sized
            // bufferSize.
            o observeOnObserver = new ObservableObserveOn$ObserveOnObserver<>(observer, worker, false, bufferSize);
            try {
                // Emits source as a single item and then completes when run.
                ObservableScalarXMap$ScalarDisposable disposable = new ObservableScalarXMap$ScalarDisposable<>(observeOnObserver, source);
                // The observer must receive its disposable before run delivers any item.
                observeOnObserver.onSubscribe(disposable);
                disposable.run();
                return;
            } catch (NullPointerException npe) {
                throw npe;
            } catch (Throwable throwable) {
                CommonUtils.Helpers.throwIfFatal(throwable);
                CommonUtils.Helpers.reportError(throwable);
                NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
                npe.initCause(throwable);
                throw npe;
            }
        } catch (NullPointerException npe) {
            throw npe;
        } catch (Throwable throwable) {
            CommonUtils.Helpers.throwIfFatal(throwable);
            CommonUtils.Helpers.reportError(throwable);
            NullPointerException npe = new NullPointerException("Actually not, but can't throw other exceptions due to RS");
            npe.initCause(throwable);
            throw npe;
        }
    }

    @Override
    public void b(Object obj) {
        // Any other result type throws ClassCastException.
        a.c.a.a.d.a_2 tokenResult = (a.c.a.a.d.a_2) obj;
        String accessToken = tokenResult.a;
        // Only the flag is recorded; the token is not stored.
        activity.hasToken = true;
    }
}

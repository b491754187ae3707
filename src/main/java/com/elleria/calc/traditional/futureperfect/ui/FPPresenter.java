/*
 * Runs the product calculation in an embedded V8 JavaScript runtime on one background
 * HandlerThread. The constructor links itself to the view and calls init, which starts the thread
 * and queues creation of the runtime. loadV8 queues a call of the script function with JSON built
 * from the input, and destroy queues closing the runtime and stopping the thread. The handler runs
 * tasks one at a time in posting order, so a calculation requested while the runtime is still
 * loading waits for it. All view callbacks are made from the background thread.
 */
package com.elleria.calc.traditional.futureperfect.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.futureperfect.model.FPInputDO;
import com.elleria.calc.traditional.futureperfect.model.FPOutputDO;

public class FPPresenter implements FPContract.Presenter {
    private final FPContract.View view;
    private final Application context;

    /**
     * The runtime is created, used and closed only on handlerThread, because J2V8 binds a runtime
     * to the thread that creates it.
     */
    private V8 v8Runtime;
    private HandlerThread handlerThread;
    private Handler handler;

    public FPPresenter(FPContract.View view, Application context) {
        this.view = view;
        this.context = context;
        handlerThread = new HandlerThread("MyHandlerThread");
        view.setPresenter(this);
        init();
    }

    @Override
    public void init() {
        view.showProgress(R.string.msg_prepar);
        // start must come before getLooper, which waits until the thread's looper exists. A second
        // init would throw, since a thread can be started only once.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    v8Runtime = V8RuntimeInit.FuturePerfectv8(context);
                    view.dismissProgress();
                } catch (OutOfMemoryError e) {
                    view.dismissProgress();
                    view.showMessage(context.getString(R.string.low_memory_msg));
                } catch (Exception e) {
                    view.dismissProgress();
                    view.showMessage(null);
                }
            }
        });
    }

    @Override
    public void destroy() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // the runtime is missing if its initialisation failed
                if (v8Runtime != null) {
                    v8Runtime.close();
                }
                // quit drops any tasks posted after this one.
                handlerThread.quit();
            }
        });
    }

    @Override
    public void loadV8(FPInputDO inputDO) {
        view.showProgress(R.string.msg_prepar);
        handler.post(new Runnable() {
            @Override
            public void run() {
                String jsonInput = JsonBuilder.inputFuturePerfect(inputDO);
                IpruLogger.Log("jsonInput", jsonInput);
                try {
                    // If the runtime failed to load it is null here, and the resulting exception
                    // is caught below like any script error.
                    String jsonOutput = v8Runtime.executeJSFunction("FuturePerfectOutput", jsonInput).toString();
                    IpruLogger.Log("jsonOutput", jsonOutput);
                    if (!jsonOutput.isEmpty()) {
                        FPOutputDO outputDO = new Gson().fromJson(jsonOutput, FPOutputDO.class);
                        // Only the first reported error is shown, and in that case no result
                        // reaches the view.
                        if (outputDO.getErrors().size() > 0) {
                            view.showMessage(outputDO.getErrors().get(0).getErrorMessage());
                        } else {
                            view.v8Result(outputDO);
                        }
                        view.dismissProgress();
                    } else {
                        view.dismissProgress();
                        view.showMessage(null);
                    }
                } catch (Exception e) {
                    view.dismissProgress();
                    view.showMessage(null);
                }
            }
        });
    }
}

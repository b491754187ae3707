/*
 * Runs the Lakshya calculation in an embedded V8 JavaScript runtime on one background
 * HandlerThread. The constructor registers with the view and calls init, which loads the runtime
 * on that thread. loadV8 and destroy post later work to the same handler, so the runtime is built,
 * used and closed in posting order on one thread. Results and failures reach the view through its
 * progress, message and result callbacks.
 */
package com.elleria.calc.traditional.lakshya.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.lakshya.model.LakshyaInputDO;
import com.elleria.calc.traditional.lakshya.model.LakshyaOutputDO;

public class LakshyaPresenter implements LakshyaContract.Presenter {
    private final LakshyaContract.View view;
    private final Application context;
    private String productCode;
    /**
     * Created, used and closed only on the handler thread; stays null if loading failed.
     */
    private V8 v8Runtime;
    private Handler handler;
    /**
     * Created in the constructor but started in init; Thread.start may run only once, so init must
     * not be called a second time.
     */
    private HandlerThread handlerThread;

    public LakshyaPresenter(LakshyaContract.View view, Application application, String productCode) {
        this.view = view;
        this.context = application;
        this.productCode = productCode;
        handlerThread = new HandlerThread("MyHandlerThread");
        // The view gets its presenter before init shows progress on it.
        this.view.setPresenter(this);
        init();
    }

    @Override
    public void init() {
        // Progress is shown on the caller's thread, but every dismiss and message below runs on
        // the handler thread.
        view.showProgress(R.string.msg_prepar);
        handlerThread.start();
        // getLooper waits until the just-started thread has its looper, so the handler can be used
        // at once.
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    v8Runtime = V8RuntimeInit.lakshyaV8(context, productCode);
                    view.dismissProgress();
                } catch (OutOfMemoryError o) {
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
                // Queued behind any pending loadV8 work, so the runtime closes only after earlier
                // calculations finish. quit then drops anything posted later.
                // the runtime stays null when its initialisation failed
                if (v8Runtime != null) {
                    v8Runtime.close();
                }
                handlerThread.quit();
            }
        });
    }

    @Override
    public void loadV8(final LakshyaInputDO inputDO) {
        view.showProgress(R.string.msg_prepar);
        handler.post(new Runnable() {
            @Override
            public void run() {
                String jsonInput = JsonBuilder.inputLakshya(inputDO);
                IpruLogger.Log("jsonInput", jsonInput);
                String jsonOutput;
                String functionName = "LakshyaLifeLongEBIOutput";
                // Example: code "e25" or "E25" selects the wealth function; any other code keeps
                // the life-long one.
                if (productCode.equalsIgnoreCase("E25")) {
                    functionName = "LakshyaWealthEBIOutput";
                }

                try {
                    // If init failed the runtime is null, the call throws, and the catch below
                    // shows the generic message.
                    jsonOutput = v8Runtime.executeJSFunction(functionName, jsonInput).toString();
                    IpruLogger.Log("jsonOutput", jsonOutput);
                    if (!jsonOutput.isEmpty()) {
                        Gson gson = new Gson();
                        LakshyaOutputDO outputDO = gson.fromJson(jsonOutput, LakshyaOutputDO.class);
                        // Only the first error is shown. A result with no Errors array leaves the
                        // list null, so the call throws and falls to the generic message.
                        if (outputDO.getErrors().size() > 0) {
                            view.dismissProgress();
                            view.showMessage(outputDO.getErrors().get(0).getErrorMessage());
                        } else {
                            view.dismissProgress();
                            view.v8Result(outputDO);
                        }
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

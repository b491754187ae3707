/*
 * Runs the cash-advantage calculation in a JavaScript engine held on one dedicated background
 * thread. The constructor registers with the view and starts that thread. Init, each calculation
 * and teardown are all posted to it in order, so the engine is created, used and closed on the
 * same thread, and calls queued before teardown finish first. Results, errors and progress go back
 * to the view from that worker thread.
 */
package com.elleria.calc.traditional.cashadvantage.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.cashadvantage.model.CAOutputDO;
import com.elleria.calc.traditional.cashadvantage.model.CAdvantageInput;

public class CAdvantagePresenter implements CAdvantageContract.Presenter {

    private final CAdvantageContract.View view;
    private final Application context;
    private HandlerThread handlerThread;
    private Handler handler;
    private V8 v8Runtime;

    public CAdvantagePresenter(CAdvantageContract.View view,
                               Application context) {
        this.view = view;
        this.context = context;
        handlerThread = new HandlerThread("MyHandlerThread");
        this.view.setPresenter(this);
        init();
    }

    @Override
    public void init() {
        view.showProgress(R.string.msg_prepar);
        // The thread must be started before its looper is requested for the handler.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    v8Runtime = V8RuntimeInit.CAdvantagev8(context);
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
        // Posted rather than run directly, so it waits behind queued work and touches the runtime
        // only on its own thread.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // the runtime stays null when its initialisation failed
                if (v8Runtime != null) {
                    v8Runtime.close();
                }
                handlerThread.quit();
            }
        });
    }

    @Override
    public void loadV8(final CAdvantageInput caInputDO) {
        view.showProgress(R.string.msg_prepar);

        handler.post(new Runnable() {
            @Override
            public void run() {
                // The input is serialised to JSON and passed to the engine's CashAdvantageOutput
                // function, and the JSON reply is parsed with Gson.
                String json = JsonBuilder.inputCAdvantage(caInputDO);
                IpruLogger.Log("jsonInput",json);
                try {
                    // If setup failed the runtime is null, and the resulting exception is caught
                    // below and shown as a generic null message.
                    String output = v8Runtime.executeJSFunction("CashAdvantageOutput", json).toString();
                    IpruLogger.Log("jsonOutput",output);

                        // An empty reply produces a null message, just like an exception, and
                        // progress is dismissed on every branch.
                        if (!output.isEmpty()) {
                        Gson gson = new Gson();
                        CAOutputDO outputDO = gson.fromJson(output, CAOutputDO.class);

                        // A non-empty error list means only its first message is shown and no
                        // result is delivered.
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

/*
 * Runs the ASIP calculation in an embedded V8 JavaScript runtime on one background HandlerThread.
 * The constructor registers with the view and calls init, which loads the runtime. loadV8 turns
 * the input into JSON, calls the script's ASIPOutput function and maps the JSON reply back through
 * Gson, and destroy closes the runtime. All three post to the same handler, so they run in call
 * order on one thread, and every result or message reaches the view from that thread.
 */
package com.elleria.calc.traditional.asip.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.asip.model.ASIPInputDO;
import com.elleria.calc.traditional.asip.model.ASIPOutputDO;

public class ASIPPresenter implements ASIPContract.Presenter {

    private final ASIPContract.View view;
    private final Application context;
    private V8 v8Runtime;
    private HandlerThread handlerThread;
    private Handler handler;

    public ASIPPresenter(ASIPContract.View view, Application context) {
        this.view = view;
        this.context = context;
        handlerThread = new HandlerThread("MyHandlerThread");
        view.setPresenter(this);
        init();
    }

    @Override
    public void init() {
        view.showProgress(R.string.msg_prepar);
        // The thread must be started first, because getLooper returns null for a thread that has
        // not been started.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());

        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    v8Runtime = V8RuntimeInit.ASIPv8(context);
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
        // Posted rather than run directly, so that close happens on the runtime's own thread after
        // any calculation already queued; quit then ends the thread.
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
    public void loadV8(final ASIPInputDO inputDO) {
        view.showProgress(R.string.msg_prepar);

        handler.post(new Runnable() {
            @Override
            public void run() {
                String jsonInput = JsonBuilder.inputASIP(inputDO);
                IpruLogger.Log("jsonInput", jsonInput);
                try {
                    // If the runtime failed to load, this call throws and the catch shows the
                    // generic null message.
                    String jsonOutput = v8Runtime.executeJSFunction("ASIPOutput", jsonInput).toString();
                    IpruLogger.Log("jsonOutput", jsonOutput);
                    if (!jsonOutput.isEmpty()) {
                        Gson gson = new Gson();
                        ASIPOutputDO ao = gson.fromJson(jsonOutput, ASIPOutputDO.class);
                        // Only the first script error is shown; with no errors the parsed output
                        // goes to the view.
                        if (ao.getErrors().size() > 0) {
                            view.showMessage(ao.getErrors().get(0).getErrorMessage());
                        } else {
                            view.v8Result(ao);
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

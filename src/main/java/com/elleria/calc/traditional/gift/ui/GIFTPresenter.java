/*
 * Runs the GIFT calculation in a J2V8 JavaScript runtime on a single background HandlerThread. The
 * constructor starts that thread and queues creation of the runtime. loadV8 queues a call to the
 * script function GIFTOutput with JSON built from the input, parses the returned JSON with Gson,
 * and gives the view either the first error message or the whole result. destroy queues closing
 * the runtime and quitting the thread. Every access to the runtime is made through the same
 * handler, so it stays on the thread that created it.
 */
package com.elleria.calc.traditional.gift.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.traditional.gift.model.GIFTInputDo;
import com.elleria.calc.traditional.gift.model.GIFTOutputDO;

public class GIFTPresenter implements GIFTContract.Presenter {
    private final GIFTContract.View view;
    private final Application context;
    private V8 v8Runtime;
    private HandlerThread handlerThread;
    private Handler handler;


    public GIFTPresenter(GIFTContract.View view, Application context) {
        this.view = view;
        this.context = context;
        // The thread is only created here and is started in init, so init must run only once:
        // HandlerThread.start on a started thread throws IllegalThreadStateException.
        this.handlerThread = new HandlerThread("MyHandlerThread");
        // The presenter registers with the view before init, because init immediately calls
        // view.showProgress.
        view.setPresenter(this);
        init();
    }


    @Override
    public void init() {

        view.showProgress(com.elleria.calc.R.string.msg_prepar);
        handlerThread.start();

        // getLooper blocks until the started thread has prepared its looper, so every task posted
        // to this handler runs on the background thread.
        handler = new Handler(handlerThread.getLooper());
        // Runtime setup runs off the caller's thread, and view callbacks are made from the
        // background thread. Every outcome dismisses the progress indicator.
        handler.post(() -> {
            try {
                v8Runtime = V8RuntimeInit.GIFTv8(context);
                view.dismissProgress();
            }catch (OutOfMemoryError error){
                view.dismissProgress();
                view.showMessage(context.getString(R.string.low_memory_msg));
            } catch (Exception e) {
                view.dismissProgress();
                view.showMessage(null);
            }

        });

    }

    @Override
    public void destroy() {
        // Posting to the handler queues the close behind any pending loadV8 task, so a running
        // calculation finishes before the runtime is closed. Once quit is called, anything posted
        // later does not run.
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The runtime stays null when initialisation failed
                if (v8Runtime != null) {
                    v8Runtime.close();
                }
                handlerThread.quit();
            }
        });
    }

    @Override
    public void loadV8(GIFTInputDo inputDO) {
        view.showProgress(com.elleria.calc.R.string.msg_prepar);
        // If setup failed, v8Runtime is still null here, so the call below throws and lands in the
        // generic catch.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String jsonInput = JsonBuilder.inputGIFT(inputDO);
                IpruLogger.Log("jsonInput", jsonInput);
                try {
                    String jsonOutput = v8Runtime.executeJSFunction("GIFTOutput", jsonInput).toString();

                    IpruLogger.Log("jsonOutput", jsonOutput);
                    // An empty result string gets the same generic null message as an exception.
                    if (!jsonOutput.isEmpty()) {
                        GIFTOutputDO giftOutputDO = new Gson().fromJson(jsonOutput, GIFTOutputDO.class);
                        // Only the first error message is shown, and when errors exist the output
                        // is not passed to v8Result.
                        if (giftOutputDO.getErrors().size() > 0) {
                            view.showMessage(giftOutputDO.getErrors().get(0).getErrorMessage());
                        } else {
                            view.v8Result(giftOutputDO);
                        }
                        view.dismissProgress();
                    } else {
                        view.dismissProgress();
                        view.showMessage(null);
                    }
                } catch (Exception ex) {
                    view.dismissProgress();
                    view.showMessage(null);
                }
            }
        });


    }
}

/*
 * Runs the signature script on a dedicated background thread and reports back through the view.
 * The constructor registers itself with the view and at once posts runtime creation to that
 * thread. loadV8 and destroy post to the same queue, so a calculation runs after setup and
 * teardown runs after any queued calculation. Each calculation turns the input into JSON, calls
 * the script, decodes the reply and either shows the first error or hands the result to the view.
 * View callbacks are made from the background thread, not the main thread.
 */
package com.elleria.calc.ulip.signature.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.ulip.signature.model.SignatureInputDO;
import com.elleria.calc.ulip.signature.model.SignatureOutputDO;

public class SignaturePresenter implements SignatureContract.Presenter {

    private final SignatureContract.View view;
    private final Application context;
    private V8 v8Runtime;
    private HandlerThread handlerThread;
    private Handler handler;

    public SignaturePresenter(SignatureContract.View view, Application context) {
        this.view = view;
        this.context = context;
        // Created here but started in initSignature, so initSignature may run only once, because
        // starting a thread a second time throws.
        handlerThread = new HandlerThread("MyHandlerThread");
        this.view.setPresenter(this);
        initSignature();
    }

    @Override
    public void initSignature() {
        view.showProgress(R.string.msg_prepar);

        handlerThread.start();
        // Bound to the background looper, so every posted task runs one at a time on that thread.
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                try {
                    v8Runtime = V8RuntimeInit.signatureV8(context);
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
        // Posting the close queues it after any pending loadV8 and keeps it on the runtime's own
        // thread. A runtime that failed to start is null and has nothing to close.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (v8Runtime != null)
                    v8Runtime.close();
                handlerThread.quit();
            }
        });

    }

    @Override
    public void loadV8(final SignatureInputDO inputDO) {
        view.showProgress(R.string.msg_prepar);
        handler.post(new Runnable() {
            @Override
            public void run() {

                String jsonInput = JsonBuilder.inputSignature(inputDO);
                IpruLogger.Log("jsonInput", jsonInput);
                try {
                    // Any failure here is caught below and shows the default message, including
                    // the call on a runtime left null by a failed start.
                    String jsonOutput = v8Runtime.executeJSFunction("SignatureOutput", jsonInput).toString();
                    IpruLogger.Log("jsonOutput", jsonOutput);
                    if (!jsonOutput.isEmpty()) {
                        SignatureOutputDO outputDO = new Gson().fromJson(jsonOutput, SignatureOutputDO.class);
                        // A non-empty error list takes precedence over the rest of the response,
                        // and only the first error's text is shown.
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

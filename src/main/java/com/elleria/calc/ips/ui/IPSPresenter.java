/*
 * Runs a JavaScript calculation engine in a J2V8 runtime on one background HandlerThread and
 * reports results to a view. initIPSHandler must be called first, because it starts the thread,
 * creates the handler and loads the runtime, and handler stays null until then. loadV8, loadPDFV8
 * and destroy all post their work to that handler, so requests run one at a time in the order they
 * were posted. Each request turns its input into JSON and calls the engine function IPSEBIOutput.
 * The JSON reply is parsed with Gson, and the view is shown either the first error message or the
 * result.
 */
package com.elleria.calc.ips.ui;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;

import com.eclipsesource.v8.V8;
import com.google.gson.Gson;
import com.elleria.calc.R;
import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.ips.model.IpsOutputDO;
import com.elleria.calc.logger.IpruLogger;
import com.elleria.calc.services.JsonBuilder;
import com.elleria.calc.services.V8RuntimeInit;
import com.elleria.calc.utils.PdfUtil;

public class IPSPresenter implements IPSContract.Presenter {
    private IPSContract.View view;
    private Application context;
    /**
     * Created and used only inside tasks posted to handler, so every call to the runtime happens
     * on the same thread.
     */
    private V8 v8Runtime;
    private HandlerThread handlerThread;
    private Handler handler;

    IPSPresenter(IPSContract.View view, Application context) {
        this.view = view;
        this.context = context;
        // Not started here; initIPSHandler starts it before asking for its looper.
        handlerThread = new HandlerThread("MyHandlerThread");
        view.setPresenter(this);
    }

    @Override
    public void initIPSHandler() {
        view.showProgress(R.string.msg_prepar);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // Loading the engine can run out of memory. That Error is caught on its own,
                    // so the user sees the low-memory text instead of the generic null message.
                    v8Runtime = V8RuntimeInit.ipsV8(context);
                    // View callbacks here and in the tasks below are invoked on the background
                    // thread, not on the main thread.
                    view.loadFirstTime();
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
    public void loadV8(final IpsInputDO data) {

        handler.post(new Runnable() {
            @Override
            public void run() {
                // This request is built by JsonBuilder, while loadPDFV8 serializes the whole input
                // object with Gson instead.
                String jsonInput = JsonBuilder.inputIProtectSmart(data);

                IpruLogger.Log("jsonInput", jsonInput);
                try {
                    // The engine's reply is turned into text with toString; a null return would
                    // throw and fall into the catch below.
                    String jsonResult = v8Runtime.executeJSFunction("IPSEBIOutput", jsonInput).toString();
                    IpruLogger.Log("jsonOutput", jsonResult);
                    if (!jsonResult.isEmpty()) {
                        IpsOutputDO resultDO = (new Gson()).fromJson(jsonResult, IpsOutputDO.class);
                        // Only the first error is shown. For example, a reply with two errors
                        // displays just the message of the first one.
                        if (resultDO.getErrors().size() > 0) {
                            view.showMessage(resultDO.getErrors().get(0).getErrorMessage());
                        } else {
                            view.v8Result(resultDO);
                        }

                    } else {

                        // An empty reply and any exception both pass null, so the view decides
                        // what to show for a null message.
                        view.showMessage(null);
                    }

                } catch (Exception e) {


                    view.showMessage(null);
                }
            }
        });

    }

    @Override
    public void loadPDFV8(final IpsInputDO inputPDFReq, String benefitOption) {

        handler.post(new Runnable() {
            @Override
            public void run() {

                // This changes the caller's input object: the option is stored, and one or both
                // benefit amounts are set to zero before it is serialized. benefitOption must be
                // non-null, because equalsIgnoreCase is called on it outside the try block.
                inputPDFReq.setCoverageOption(benefitOption);

                // Option index 1 zeroes the critical illness benefit and index 2 zeroes the
                // accidental death benefit, compared without regard to case. Any other value
                // zeroes both; for example, an option matching neither entry sends both benefits
                // as 0.
                if (benefitOption.equalsIgnoreCase(PdfUtil.IPS_BENFIT_OPTION[1])){
                    inputPDFReq.setCriticalIllnessBenefit(0L);

                }else if (benefitOption.equalsIgnoreCase(PdfUtil.IPS_BENFIT_OPTION[2])){
                    inputPDFReq.setAccidentalDeathBenefit(0L);

                }else{
                    inputPDFReq.setAccidentalDeathBenefit(0L);
                    inputPDFReq.setCriticalIllnessBenefit(0L);
                }

                String jsonInput = new Gson().toJson(inputPDFReq);
                IpruLogger.Log("jsonInputPDF:", jsonInput);
                try {
                    String jsonResult = v8Runtime.executeJSFunction("IPSEBIOutput", jsonInput).toString();
                    IpruLogger.Log("jsonOutputPDF", jsonResult);
                    if (!jsonResult.isEmpty()) {
                        IpsOutputDO pdfResultDO = (new Gson()).fromJson(jsonResult, IpsOutputDO.class);
                        if (pdfResultDO.getErrors().size() > 0) {
                            view.showMessage(pdfResultDO.getErrors().get(0).getErrorMessage());
                        } else {
                            view.showPDF(pdfResultDO);

                        }

                    } else {
                        // Unlike loadV8, an empty reply here shows the something_went_wrong text
                        // rather than null.
                        view.showMessage(context.getString(R.string.something_went_wrong));
                    }
                } catch (Exception e) {
                    view.showMessage(null);
                }
            }
        });


    }

    @Override
    public void destroy() {
        // Posted rather than run directly, so the runtime is closed on its own thread and only
        // after earlier posted requests have finished.
        handler.post(() -> {
            if (v8Runtime != null) {
                v8Runtime.close();
            }

            // Once the looper quits, tasks posted to handler afterwards are not run.
            handlerThread.quit();
        });
    }


}

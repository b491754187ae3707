/*
 * Declares a view that receives calculation and PDF results plus a first-load signal, and a
 * presenter that sets up background work, runs requests and shuts down.
 */
package com.elleria.calc.ips.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.ips.model.IpsInputDO;
import com.elleria.calc.ips.model.IpsOutputDO;

public interface IPSContract {

    interface View extends BaseView<Presenter> {
        void showPDF(IpsOutputDO data);
        void v8Result(IpsOutputDO data);
        void loadFirstTime();
    }

    interface Presenter {
        void loadV8(IpsInputDO data);

        void loadPDFV8(IpsInputDO data,String benefitOption);

        void initIPSHandler();

        void destroy();
    }
}

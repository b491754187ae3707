package com.elleria.calc.product.ui;

import com.elleria.calc.common.BaseView;
import com.elleria.calc.product.model.ProductParent;

import java.util.ArrayList;

/**
 * This specifies the contract between the view and the presenter
 */
public interface ProductContract {
    /**
     * The view receives the built category list. The presenter builds it when asked.
     */
    interface View extends BaseView<Presenter> {
        void setProductData(ArrayList<ProductParent> productList);
    }

    interface Presenter {
        void getProductData();
    }
}

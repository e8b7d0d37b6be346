/*
 * Lets the payment presenter show methods, read them again by position and report the choice.
 */
package com.bralalia.drop.payment;

import java.util.List;

public interface PaymentView {

    void displayPaymentMethods(List<PaymentMethod> paymentMethodList);

    List<PaymentMethod> getPaymentMethods();

    void selectedPayment(PaymentMethod paymentMethod);
}

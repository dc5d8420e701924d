/*
 * Holds two enums: KeyedEntryPaymentType with NIL and GIFT, and POSAction, whose names such as
 * StartOrder, AddItem, UpdateTotal, EndOrder and Cancel match the Action strings TSYS sends as
 * literals.
 */
package com.brileno.royalpossquare.tsys;

public class Defines {
    public enum KeyedEntryPaymentType
    {
        NIL,
        GIFT
    } // KeyedEntryPaymentType

    public enum POSAction
    {
        CreateTransaction,
        InitiateKeyedSale,
        InitiateKeyedEntry,
        StatusCall,
        StartOrder,
        AddItem,
        DiscountItem,
        DeleteItem,
        DeleteAllItem,
        UpdateItem,
        UpdateTotal,
        OrderSummary,
        OrderSnapshot,
        Cancel,
        EndOrder,
        GetSignature,
        GetAgreement,
        GetCustomerInput,
        QueryByMessageID,
        Unknown
    }
}

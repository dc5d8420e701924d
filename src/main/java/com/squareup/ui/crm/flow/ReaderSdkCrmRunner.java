/*
 * Connects the add-card-on-file workflow to the Reader SDK API controller. onEnterScope takes the
 * contact from the CrmScope key and registers the workflow with the scope's bundle service. It
 * also subscribes to the workflow's results and cancels until the scope exits.
 * startSaveCardWorkflow uses that stored contact, so it must run after onEnterScope. Each result
 * becomes a Reader SDK Card built from the server's card info and goes to the controller's
 * onSuccess.
 */
package com.squareup.ui.crm.flow;

import android.os.Bundle;

import com.squareup.api.ApiAddCardOnFileController;
import com.squareup.protos.client.rolodex.Contact;
import com.squareup.sdk.reader.ReaderSdkConversionUtils;
import com.squareup.sdk.reader.checkout.Card;
import com.squareup.ui.main.RegisterTreeKey;
import com.squareup.util.MortarScopes;

import javax.inject.Inject;

import shadow.mortar.MortarScope;
import shadow.mortar.bundler.BundleService;

public class ReaderSdkCrmRunner extends CrmScope.BaseRunner {
    private final AddCardOnFileWorkflow workflow;
    private final ApiAddCardOnFileController controller;
    private Contact contact;
    public static final String CONTACT = "contact";

    @Inject
    public ReaderSdkCrmRunner(AddCardOnFileWorkflow workflow, ApiAddCardOnFileController controller) {
        this.workflow = workflow;
        this.controller = controller;
    }

    public void startSaveCardWorkflow() {
        workflow.showFirstScreen(contact);
    }

    @Override
    public void onEnterScope(MortarScope scope) {
        CrmScope crmScope = RegisterTreeKey.get(scope);
        contact = crmScope.contact;

        // Registering lets the bundle service save and restore the workflow's state with the
        // scope.
        BundleService.getBundleService(scope)
                .register(this.workflow);

        // Both subscriptions end when the scope exits, so a late result cannot reach the
        // controller.
        MortarScopes.unsubscribeOnExit(scope, workflow.onResult()
                .subscribe((result) -> {
                    Card.Builder cardBuilder = ReaderSdkConversionUtils.builderFrom(result.getState()
                            .getServerCardInfo().card.card);

                    try {
                        // The name on the card is preferred; when it is null, the contact's
                        // display name is used. The instrument token becomes the card's id.
                        cardBuilder
                                .cardholderName(result.getState().getCard().getName() != null
                                        ? result.getState()
                                        .getCard()
                                        .getName()
                                        : result.getContact().display_name)
                                .id(result.getState().getServerCardInfo().instrument_token)
                                .expirationMonth(Integer.parseInt(result.getState().getServerCardInfo().card.expiration_date.month))
                                .expirationYear(Integer.parseInt(result.getState().getServerCardInfo().card.expiration_date.year));
                    } catch (NumberFormatException e) {
                        throw new IllegalArgumentException("Server gave us bad expiration data", e);
                    }

                    controller.onSuccess(cardBuilder.build());
                }));

        MortarScopes.unsubscribeOnExit(scope, workflow.onCancel()
                .subscribe((unit) -> controller.onCancel()));
    }

    /**
     * The runner saves no state of its own; the contact is read again from the scope key on entry.
     */
    @Override
    public void onLoad(Bundle savedInstanceState) {
    }

    @Override
    public void onSave(Bundle outState) {
    }
}

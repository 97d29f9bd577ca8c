/*
 * Stand-in for the GDPR consent dialog library (not served): the setup of the consent dialog.
 */
package com.michaelflisar.gdprdialog;

public class GDPRSetup {
}

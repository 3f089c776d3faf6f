/*
 * An empty public class with no fields or methods.
 */
package br.com.ralrorix.android.officeconverterfree;

public class Teste {
}

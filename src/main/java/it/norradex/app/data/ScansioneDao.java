/*
 * Declares four operations on ScansionePrezzo records; each takes a Continuation and returns
 * Object, the shape Kotlin suspend functions have when seen from Java.
 */
package it.norradex.app.data;

import kotlin.coroutines.Continuation;

import java.util.List;

import kotlin.Unit;

public interface ScansioneDao {
  Object inserisciScansione(ScansionePrezzo scansione, Continuation<? super Unit> continuation);

  Object ottieniDatiInDiretta(Continuation<? super List<ScansionePrezzo>> continuation);

  Object aggiornaStatoSincronizzazione(ScansionePrezzo scansione,
      Continuation<? super Unit> continuation);

  Object eliminaSincronizzate(Continuation<? super Unit> continuation);
}

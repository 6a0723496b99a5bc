/*
 * Camel file filter that rejects any file whose name contains 'trans', matched case-sensitively,
 * and accepts all others.
 */
package com.ralnoro.o2.cep.pcrf;

import org.apache.camel.component.file.GenericFile;
import org.apache.camel.component.file.GenericFileFilter;

public class ExcludeDoneFilesFilter <T> implements GenericFileFilter<T>{

	@Override
	public boolean accept(GenericFile<T> file) {
		//skip files whose name contains trans
		return !file.getFileName().contains("trans");
	}

}

package com.ralnoro.o2.cep.pcrf;

import java.util.Comparator;

import org.apache.camel.component.file.GenericFile;

/**
 * Orders files by the text before the first "." of the fifth "_"-separated token. Names of any
 * other shape sort after those, by name.
 */
public class SortingStrategy <T> implements Comparator<GenericFile<T>> {

	@Override
	public int compare(GenericFile<T> o1, GenericFile<T> o2) {
		int result = 0;
		String fileName1 = o1.getFileNameOnly();
		String fileName2 = o2.getFileNameOnly();
		
		//directories are sorted by their plain name
		if(o1.isDirectory() || o2.isDirectory()){
			result = o1.getFileName().compareToIgnoreCase(o2.getFileName());
		}
		else{
			//use the timestamp of the file name
			String[] timeInFile1Array = fileName1.split("_");
			String[] timeInFile2Array = fileName2.split("_");
			if(timeInFile1Array.length >= 5 && timeInFile2Array.length >= 5){
				//at element 5 the time is attendant
				String[] splitTimeInFile1 = timeInFile1Array[4].split("\\.");
				String[] splitTimeInFile2 = timeInFile2Array[4].split("\\.");
				//if the traffic files are not named correctly -> 
				//in that case an offset is added so they sort apart from the timestamped files
				if(splitTimeInFile1.length >= 3 && splitTimeInFile2.length >= 3){
					result = splitTimeInFile1[0].compareToIgnoreCase(splitTimeInFile2[0]);
				}
				else{
					// The offset puts a misnamed file after a timestamped one. The 100000 offset
					// below puts names of fewer than five tokens after all others.
					result = o1.getFileName().compareToIgnoreCase(o2.getFileName())
							+ (splitTimeInFile1.length < 3 ? 200000 : 0) - (splitTimeInFile2.length < 3 ? 200000 : 0);
				}
			}
			else{
				result = o1.getFileName().compareToIgnoreCase(o2.getFileName())
						+ (timeInFile1Array.length < 5 ? 100000 : 0) - (timeInFile2Array.length < 5 ? 100000 : 0);
			}
		}
		return result;
	}

	
		
}

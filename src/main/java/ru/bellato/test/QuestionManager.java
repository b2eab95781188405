/*
 * Holds a fixed bank of 35 word-meaning questions and hands them out in random order without
 * repeats. The constructor fills the working list and then snapshots it into a second list.
 * getNextQuestion draws from the working list, shrinks it and counts each draw, and getTitle
 * reports that count against the total. The snapshot keeps the original order, so a question's
 * position stays stable for getQuestionIndex and getQuestion. clear must be the last call.
 */
package ru.bellato.test;

import java.util.ArrayList;
import java.util.Random;

public class QuestionManager {
	/**
	 * Number of questions drawn so far; it is never reset, so it reaches total once the bank is
	 * exhausted.
	 */
	private int current;
	private int total;
	private final Random random = new Random();
	/**
	 * Working pool; getNextQuestion removes from it, so it empties as the test runs.
	 */
	private ArrayList<Question> questions = new ArrayList<Question>();
	/**
	 * Full list in insertion order, built once in init and untouched by drawing, so its indices
	 * stay fixed.
	 */
	private ArrayList<Question> questionsCopy;
	
	public QuestionManager() {
		init();
	}
	
	/**
	 * Position in the unshuffled snapshot found via indexOf, so the result is -1 for a question
	 * not in it and depends on Question's equals.
	 */
	public int getQuestionIndex(Question q) {
		return questionsCopy.indexOf(q);
	}
	
	public Question getQuestion(int index) {
		return questionsCopy.get(index);
	}
	
	/**
	 * Empties and drops both lists; afterwards getQuestion, getQuestionIndex, getNextQuestion and
	 * a second clear all fail on a null list, so call it once when done.
	 */
	public void clear() {
		questions.clear();
		questions = null;
		questionsCopy.clear();
		questionsCopy = null;
	}
	
	private void init() {
		// Each entry is a prompt, four options and a third argument that here is always between 0
		// and 3, one value per option slot.
		Question question = new Question("Прагматичный - это:", new String[]{"ПРАКТИЧНЫЙ", "ГРАЖДАНСКИЙ",  "ПОЛИТИЧЕСКИЙ", "ТОЧНЫЙ"}, 0);
		questions.add(question);
		
		question = new Question("Эпатировать - это:", new String[]{"УСИЛИВАТЬ",  "ПОРАЖАТЬ", "ЗЛИТЬ",  "ВЗБИВАТЬ"}, 1);
		questions.add(question);
		
		question = new Question("Волонтер - это:", new String[]{"ПОМОЩНИК",  "СОЛДАТ", "ИЗБИРАТЕЛЬ",  "ДОБРОВОЛЕЦ"}, 3);
		questions.add(question);
		
		question = new Question("Коллизия - это:", new String[]{"ПРОИЗВЕДЕНИЕ",  "ТРАГЕДИЯ", "ОБСТОЯТЕЛЬСТВО",  "СТОЛКНОВЕНИЕ"}, 3);
		questions.add(question);
		
		question = new Question("Суфражистка - это:", new String[]{"ОФИЦИАНТКА",  "ФЕМИНИСТКА", "СТЮАРДЕССА",  "ПРОСТИТУТКА"}, 1);
		questions.add(question);
		
		question = new Question("Кайман - это:", new String[]{"ВАРАН",  "КРОКОДИЛ", "СЕЙНЕР",  "СКАКУН"}, 1);
		questions.add(question);
		
		question = new Question("Генезис - это:", new String[]{"КОНФЛИКТ",  "ПРОИСХОЖДЕНИЕ", "ПРИРОСТ",  "ВСПЛЕСК"}, 1);
		questions.add(question);

		question = new Question("Утрировать - это:", new String[]{"НАГНЕТАТЬ",  "ЛЬСТИТЬ", "ПОДАВЛЯТЬ",  "ПРЕУВЕЛИЧИВАТЬ"}, 3);
		questions.add(question);
		
		question = new Question("Неглиже - это:", new String[]{"ГОЛЫЙ",  "ПОЛУОДЕТЫЙ", "ЗАМОРОЖЕННЫЙ",  "ЛЕДЯНОЙ"}, 1);
		questions.add(question);
		
		question = new Question("Амбивалентный - это:", new String[]{"ДВОЙСТВЕННЫЙ",  "РЕШИТЕЛЬНЫЙ", "НЕИЗМЕННЫЙ",  "ЭЛЕГАНТНЫЙ"}, 0);
		questions.add(question);
		
		question = new Question("Ортодоксальный - это:", new String[]{"НЕПРЕКЛОННЫЙ",  "НЕЛОГИЧНЫЙ", "УДИВИТЕЛЬНЫЙ",  "ОШИБОЧНЫЙ"}, 0);
		questions.add(question);
		
		question = new Question("Кредо - это:", new String[]{"ЗНАК",  "СУММА", "МИРОВОЗЗРЕНИЕ",  "ПОЛОЖЕНИЕ"}, 2);
		questions.add(question);
		
		question = new Question("Профан - это:", new String[]{"НЕВЕЖДА",  "СЛУЖКА", "ПРИДВОРНЫЙ",  "ГОРЮЧЕЕ"}, 0);
		questions.add(question);
		
		question = new Question("Диффамация - это:", new String[]{"РАЗМНОЖЕНИЕ",  "ИЗВЕРЖЕНИЕ", "КЛЕВЕТА",  "УКРЕПЛЕНИЕ"}, 2);
		questions.add(question);
		
		question = new Question("Раритет - это:", new String[]{"ЦЕННОСТЬ",  "РЕДКОСТЬ", "НОВИНКА",  "ПРИНЦИП"}, 1);
		questions.add(question);
		
		question = new Question("Жантильный - это:", new String[]{"КРАСИВЫЙ",  "МИЛЫЙ", "КОКЕТЛИВЫЙ",  "ВЕСЕЛЫЙ"}, 2);
		questions.add(question);
		
		question = new Question("Интоксикация - это:", new String[]{"ОЧИСТКА",  "ОБЕЗЗАРАЖИВАНИЕ", "ЛЕЧЕНИЕ",  "ОТРАВЛЕНИЕ"}, 3);
		questions.add(question);
		
		question = new Question("Епитимья - это:", new String[]{"ПОКАЯНИЕ",  "НАКАЗАНИЕ", "ПРОКЛЯТИЕ",  "ХВАЛА"}, 1);
		questions.add(question);
		
		question = new Question("Моногамия - это:", new String[]{"ОДНОЦВЕТНОСТЬ",  "ЕДИНОБРАЧИЕ", "ГОМОСЕКСУАЛИЗМ",  "МОНОТОННОСТЬ"}, 1);
		questions.add(question);
		
		question = new Question("Претенциозность - это:", new String[]{"ВЫЧУРНОСТЬ",  "НАГЛОСТЬ", "ЭНЕРГИЧНОСТЬ",  "ЛЖИВОСТЬ"}, 0);
		questions.add(question);
		
		question = new Question("Латентный - это:", new String[]{"ПРОДОЛЬНЫЙ",  "ОЧЕВИДНЫЙ", "СКРЫТЫЙ",  "ПОПЕРЕЧНЫЙ"}, 2);
		questions.add(question);
		
		question = new Question("Амбициозный - это:", new String[]{"ТАЛАНТЛИВЫЙ",  "УСПЕШНЫЙ", "РЕШИТЕЛЬНЫЙ",  "ВЫСОКОМЕРНЫЙ"}, 3);
		questions.add(question);
		
		question = new Question("Индифферентный - это:", new String[]{"УСТОЙЧИВЫЙ",  "НАКЛОННЫЙ", "БЕЗРАЗЛИЧНЫЙ",  "ПРИХОТЛИВЫЙ"}, 2);
		questions.add(question);
		
		question = new Question("Нотация - это:", new String[]{"ИНСТРУКЦИЯ",  "ОФОРМЛЕНИЕ", "ОТМЕТКА",  "НРАВОУЧЕНИЕ"}, 3);
		questions.add(question);
		
		question = new Question("Экстравагантный - это:", new String[]{"СЕРЬЕЗНЫЙ",  "ВЫГОДНЫЙ", "НЕОБЫЧНЫЙ",  "ОСКОРБИТЕЛЬНЫЙ"}, 2);
		questions.add(question);
		
		question = new Question("Респектабельный - это:", new String[]{"ЗНАМЕНИТЫЙ",  "БОГАТЫЙ", "ПОЧТЕННЫЙ",  "УВЕРЕННЫЙ"}, 2);
		questions.add(question);
		
		question = new Question("Меркантильный - это:", new String[]{"НАЕМНЫЙ",  "РАСЧЕТЛИВЫЙ", "ОЗЛОБЛЕННЫЙ",  "ХИТРЫЙ"}, 1);
		questions.add(question);
		
		question = new Question("Репрессия - это:", new String[]{"КАРА",  "РАССТРЕЛ", "УБИЙСТВО",  "УНИЖЕНИЕ"}, 0);
		questions.add(question);
		
		question = new Question("Легитимный - это:", new String[]{"ПРОЧНЫЙ",  "ГУМАННЫЙ", "ОСНОВАТЕЛЬНЫЙ",  "ЗАКОННЫЙ"}, 3);
		questions.add(question);
		
		question = new Question("Корсар - это:", new String[]{"МОРЯК",  "УБИЙЦА", "ПИРАТ",  "КАВАЛЕРИСТ"}, 2);
		questions.add(question);
		
		question = new Question("Голкипер - это:", new String[]{"ВРАТАРЬ",  "КАПИТАН", "ЗАЩИТНИК",  "СУДЬЯ"}, 0);
		questions.add(question);
		
		question = new Question("Инцидент - это:", new String[]{"КОНКУРЕНТ",  "УЧАСТНИК", "ПРОИСШЕСТВИЕ",  "ПРЕСТУПЛЕНИЕ"}, 2);
		questions.add(question);	
		
		question = new Question("Превентивный - это:", new String[]{"ПРОСТОЙ",  "ИЗМЕНЧИВЫЙ", "ПРЕДУПРЕЖДАЮЩИЙ",  "ЛОЖНЫЙ"}, 2);
		questions.add(question);	
		
		question = new Question("Тактильный - это:", new String[]{"ВЕЖЛИВЫЙ",  "ОСЯЗАТЕЛЬНЫЙ", "ПРИЦЕЛЬНЫЙ",  "ГАРМОНИЧНЫЙ"}, 1);
		questions.add(question);	
		
		question = new Question("Апогей - это:", new String[]{"БУРЯ",  "УЧЕНИК", "ВЫСШАЯ ТОЧКА",  "ПЕРИОД"}, 2);
		questions.add(question);	
		
		// Taken after every add, so it counts all 35 entries.
		total = questions.size();
		// ArrayList.clone is a shallow copy: the same Question objects sit in both lists, which
		// lets indexOf find a drawn question in the snapshot.
		questionsCopy = (ArrayList<Question>) questions.clone();
	}
	
	public String getTitle() {
		// Before the first draw this reads 0 of 35, and after the first draw it reads 1 of 35.
		return "Вопрос " + current + " из " + total;
	}
	
	public int getTotal() {
		return total;
	}
	
	public Question getNextQuestion() {
		Question question = null;
		// With the pool exhausted it returns null and leaves current unchanged, so the title stays
		// at 35 of 35.
		if(questions.size() == 0) {
			question = null;
		}
		else {
			// nextInt(size) gives 0 to size-1; with 35 left it picks any of 0 to 34, and remove
			// then shrinks the pool to 34 so no question repeats.
			final int num = random.nextInt(questions.size());
			question = questions.remove(num);
			++current;
		}
		return question;
	}
}
